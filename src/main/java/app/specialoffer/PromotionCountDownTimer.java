/*
 * Counts down to the end of a promotion in one-second steps. On every tick and at the finish, it
 * offers the remaining time, split into hours, minutes and seconds, to the view model's timer
 * events.
 */
package app.specialoffer;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

/**
 * Timer to update the special offer screen every second.
 */
public final class PromotionCountDownTimer extends CountDownTimer {
    public final SpecialOfferViewModel viewModel;

    public PromotionCountDownTimer(SpecialOfferViewModel viewModel, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.viewModel = viewModel;
    }

    /**
     * Emits 0 hours, 0 minutes and 0 seconds, since every conversion of 0 ms yields zero.
     */
    @Override
    public final void onFinish() {
        this.viewModel.getTimerEvents().tryEmit(new PromotionLeftTime((int) TimeUnit.MILLISECONDS.toHours(0L), (int) TimeUnit.MILLISECONDS.toMinutes(0L), (int) (TimeUnit.MILLISECONDS.toSeconds(0L) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(0L)))));
    }

    /**
     * Example: 3,725,000 ms left gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        // Minutes are the remainder after whole hours, seconds the remainder after whole minutes.
        this.viewModel.getTimerEvents().tryEmit(new PromotionLeftTime((int) TimeUnit.MILLISECONDS.toHours(millisUntilFinished), (int) (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))), (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
    }
}
