/*
 * Produces a new object on each call, chosen by kind. 0 gives a Calendar for the current time, 1
 * returns Unit, 2 returns a Paint that erases pixels with PorterDuff CLEAR, and any other value
 * returns a black fill Paint.
 */
package app.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.Calendar;

public final class ObjectFactory implements Function0 {

    public ObjectFactory(int n) {
        kind = n;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Calendar.getInstance();
            case 1: return Unit.INSTANCE;
            case 2: {
                Paint p = new Paint();
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                return p;
            }
            default: {
                Paint p = new Paint();
                p.setColor(Color.BLACK);
                // 219 out of 255 makes the black fill about 86% opaque.
                p.setAlpha(219);
                p.setStyle(Paint.Style.FILL);
                return p;
            }
        }
    }

    public final int kind;
}
