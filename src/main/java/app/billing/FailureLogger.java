package app.billing;

public final class FailureLogger implements h7.d_2 {
    public final int type;
    public final Translator translator;

    public FailureLogger(Translator translator, int type) {
        this.type = type;
        this.translator = translator;
    }

    /**
     * Every type logs the same "CloudTranslateAPI" error, which appears only when the logger has
     * logging enabled.
     */
    @Override
    public final void h(Exception exc) {
        switch (this.type) {
            case 0:
                this.translator.logger.logError("CloudTranslateAPI", exc.getLocalizedMessage());
                return;
            default:
                this.translator.logger.logError("CloudTranslateAPI", exc.getLocalizedMessage());
                return;
        }
    }
}
