package unnamed;

import java.net.Socket;

import kotlin.jvm.functions.Function0;

/** The bound reference ServiceProvider::createSocket: each call gives a new socket kept out of the VPN. */
public final class SocketFactoryReference implements Function0<Socket> {
    public final ServiceProvider receiver;

    public SocketFactoryReference(int arity, ServiceProvider receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Socket invoke() {
        return receiver.createSocket();
    }
}
