/*
 * Shared drawable state. With a FrameLoader, each newDrawable call builds a fresh WrappedDrawable
 * over this same state, while a ConstantDrawable is handed back as the very same instance. Either
 * kind reports no changing configurations.
 */
package media.glide;

import drawable.ConstantDrawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

// kind 0 wraps a FrameLoader, kind 1 hands out a fixed drawable.
public final class DrawableStateWrapper extends Drawable.ConstantState {
    public final Object content;
    public final int kind;


    public DrawableStateWrapper(ConstantDrawable constantDrawable) {
        this.kind = 1;
        this.content = constantDrawable;
    }

    public DrawableStateWrapper(FrameLoader frameLoader) {
        this.kind = 0;
        this.content = frameLoader;
    }

    @Override
    public final Drawable newDrawable() {
        switch (this.kind) {
            case 0:
                return new WrappedDrawable(this);
            default:
                return (ConstantDrawable) this.content;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        switch (this.kind) {
            case 0:
                return new WrappedDrawable(this);
            default:
                // Kind 1 uses the platform ConstantState default, which calls newDrawable() and so
                // returns the stored ConstantDrawable.
                return super.newDrawable(resources);
        }
    }
}
