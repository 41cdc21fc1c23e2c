/*
 * Receives the overall progress value and shows its integer part on the progress bar and in the
 * formatted percentage text; an error leaves both views unchanged.
 */
package app.goals;

import com.zaltario.smartwordapp.zaltario.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ProgressObserver implements SingleObserver<Double> {
    public final ProgressFragment fragment;

    public ProgressObserver(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSuccess(Double progress) {
        this.fragment.progressBar.setProgress(progress.intValue());
        ProgressFragment progressFragment = this.fragment;
        progressFragment.allProgressView.setText(String.format(progressFragment.getString(R.string.dailyprec), progress.intValue()));
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Handing the disposable to the fragment lets onDestroyView cancel a pending result.
        this.fragment.progressSubscription = d;
    }
}
