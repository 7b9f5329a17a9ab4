package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Tells the user how the app update check ended, through show: kind 0 its result (true when an
 * update was found), kind 1 its failure.
 */
public final class FeedbackCallback implements EventHandler {
    public final int kind;
    public final Function1<FeedbackMessage, ?> show;

    public FeedbackCallback(int kind, Function1<FeedbackMessage, ?> show) {
        this.kind = kind;
        this.show = show;
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 0) {
            LocalizedText text = Boolean.TRUE.equals(result)
                    ? Localization.lookup(new LocalizedText("LBL_UPDATE_FOUND", "Atualizacao encontrada", null))
                    : Localization.lookup(new LocalizedText("LBL_APP_UP_TO_DATE", "O aplicativo esta atualizado", null));
            return show.invoke(new FeedbackMessage(text.text, Severity.Success));
        }
        Throwable error = (Throwable) result;
        String reason = error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
        LocalizedText text = Localization.lookup(new LocalizedText("LBL_UPDATE_SEARCH_FAILED", "Falha ao procurar atualizacoes: %s", null)).format(reason);
        return show.invoke(new FeedbackMessage(text.text, Severity.Error));
    }
}
