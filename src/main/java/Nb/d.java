/*
 * Pairs a kind code with text; kind 2 prints as the text in angle brackets, e.g. <abc>.
 */
package Nb;

import billing.j_2;

public final class d {
    public final int a;
    public final String b;

    public d(j_2 source) {
        // The kind is 1 here, so toString falls back to the default form.
        a = 1;
        b = source.a;
    }

    @Override
    public String toString() {
        switch (a) {
            case 2:
                return androidx.fragment.app.j_2.l(new StringBuilder("<"), b, '>');
            default:
                return super.toString();
        }
    }

    public d(String text, int kind) {
        a = kind;
        b = text;
    }
}
