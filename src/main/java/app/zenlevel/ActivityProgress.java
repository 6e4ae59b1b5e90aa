/*
 * Immutable value for an activity progress bar: a progress amount, a maximum fixed at 100, and
 * whether the change should be animated. Equality, hashing and text form all use these three
 * fields.
 */
package app.zenlevel;

public final class ActivityProgress {
    public final int max;
    public final int progress;
    public final boolean withAnimation;

    public ActivityProgress(int progress, boolean withAnimation) {
        this.progress = progress;
        // No constructor sets max, so every instance has 100 and equality depends only on progress
        // and withAnimation; progress is not clamped to 0..100.
        this.max = 100;
        this.withAnimation = withAnimation;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityProgress)) {
            return false;
        }
        ActivityProgress activityProgress = (ActivityProgress) other;
        return this.progress == activityProgress.progress && this.max == activityProgress.max && this.withAnimation == activityProgress.withAnimation;
    }

    public final int hashCode() {
        // The boolean adds 1231 or 1237, as Boolean.hashCode does; for example, progress 40 with
        // animation gives (40*31+100)*31+1231 = 42771.
        return (((this.progress * 31) + this.max) * 31) + (this.withAnimation ? 1231 : 1237);
    }

    public final String toString() {
        return "ActivityProgress(progress=" + this.progress + ", max=" + this.max + ", withAnimation=" + this.withAnimation + ')';
    }
}
