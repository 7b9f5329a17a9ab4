package unnamed;

/** Shows the IP check's result as the connection's primary prompt: the IP it found, else the code it got. */
public final class StatusTask implements Action {
    public final int code;
    public final int shownCode;
    public final String detectedIp;
    public final ConnectionController manager;

    public StatusTask(int code, int shownCode, String detectedIp, ConnectionController manager) {
        this.code = code;
        this.shownCode = shownCode;
        this.detectedIp = detectedIp;
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        manager.primaryPrompt.set(code == 200 && detectedIp != null
                ? "IP: " + detectedIp
                : "Falha ao verificar o IP (codigo " + shownCode + ")");
        return NoOp.INSTANCE;
    }
}
