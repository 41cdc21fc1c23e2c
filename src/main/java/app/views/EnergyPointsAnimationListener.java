package app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zaltario.smartwordapp.zaltario.views.EnergyPointsView;

/**
 * When the energy view's pulse ends, adds delta to the stored points (a round costs -1).
 */
public class EnergyPointsAnimationListener extends AnimatorListenerAdapter {
    public final EnergyPointsView view;
    public final int delta;

    public EnergyPointsAnimationListener(EnergyPointsView view, int delta) {
        this.view = view;
        this.delta = delta;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.savePoints(view.points + delta);
    }
}
