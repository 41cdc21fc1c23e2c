/*
 * Runnable that calls process on a ModelDownloadManager, so that work can be handed to an
 * executor.
 */
package translate;

import modeldownload.ModelDownloadManager;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final ModelDownloadManager owner;

    public DispatchRunnable(ModelDownloadManager owner, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.owner = owner;
                break;
            case 1:
                this.owner = owner;
                break;
        }
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind reach the same process call.
        switch (this.kind) {
            case 0:
                this.owner.process();
                break;
            default:
                   this.owner.process();
        }
    }
}
