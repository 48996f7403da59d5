/*
 * Acts on a click only when kind is 4: it treats the target as a CompAbb and starts a view intent
 * for a market details URI built from that screen's own package name. Every other kind does
 * nothing.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrolio.electrocompass.CompAbb;

/**
 * Click listener; kind 4 is the about screen's version label (target CompAbb), which opens this
 * app's store listing.
 */
public final class VersionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VersionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (this.kind == 4) {
            CompAbb abb = (CompAbb) this.target;
            abb.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + abb.getPackageName())));
        }
    }
}
