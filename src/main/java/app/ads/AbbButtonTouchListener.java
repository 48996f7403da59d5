/*
 * Handles touches on the seven link buttons of the CompAbb screen, and buttonIndex picks the
 * button. On ACTION_DOWN the chosen button's layout shows its pressed image. On ACTION_UP the
 * normal image comes back and the button's action starts: a share chooser with the app's store
 * link, a store page, an email chooser, or a view intent for one of the URLs held by abb. Every
 * event is consumed, so the view keeps sending the rest of the gesture up to ACTION_UP.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.electrocompass.CompAbb;
import com.valrolio.electrocompass.R;

import h.IntentBuilder;

import java.util.ArrayList;

import t.ClipDataHelper;

public final class AbbButtonTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch. Any value outside 0 to 5 falls to the default branch, which
     * acts on the paint button.
     */
    public final int buttonIndex; // 0=share, 1=ads, 2=mail, 3=face, 4=twit, 5=tube, other=paint
    public final CompAbb abb;

    public AbbButtonTouchListener(CompAbb abb, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.abb = abb;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        switch (this.buttonIndex) {
            case 0:
                if (ev.getAction() == MotionEvent.ACTION_DOWN)
                    abb.shareLayout.setBackgroundResource(R.drawable._sharek);

                else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    abb.shareLayout.setBackgroundResource(R.drawable._share);
                    // Build the share intent and open the chooser
                    IntentBuilder shareBuilder = new IntentBuilder(abb, 1);
                    Intent shareIntent = shareBuilder.intent;
                    shareIntent.setType("text/plain");
                    shareBuilder.chooserTitle = "Chooser title";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) ("http://play.google.com/store/apps/details?id=" +
                            abb.getPackageName()));
                    // Each address list that is non-null is passed to combineArrayExtra under its
                    // matching email extra and then set to null on the builder.
                    Context context = shareBuilder.context;
                    ArrayList<String> to = shareBuilder.toAddresses;
                    if (to != null) {
                        shareBuilder.combineArrayExtra(Intent.EXTRA_EMAIL, to);
                        shareBuilder.toAddresses = null;
                    }
                    ArrayList<String> cc = shareBuilder.ccAddresses;
                    if (cc != null) {
                        shareBuilder.combineArrayExtra(Intent.EXTRA_CC, cc);
                        shareBuilder.ccAddresses = null;
                    }
                    ArrayList<String> bcc = shareBuilder.bccAddresses;
                    if (bcc != null) {
                        shareBuilder.combineArrayExtra(Intent.EXTRA_BCC, bcc);
                        shareBuilder.bccAddresses = null;
                    }
                    ArrayList<Uri> streams = shareBuilder.streams;
                    // The stream count picks the action: none or one gives ACTION_SEND, and two or
                    // more gives ACTION_SEND_MULTIPLE. For example, a list of three URIs is put as
                    // a parcelable list under EXTRA_STREAM and then copied to the clip data. A
                    // null or empty list removes both the stream extra and the clip data.
                    if (streams == null || streams.size() <= 1) {
                        shareIntent.setAction(Intent.ACTION_SEND);
                        if (streams == null || streams.isEmpty()) {
                            shareIntent.removeExtra(Intent.EXTRA_STREAM);
                            ClipDataHelper.removeClipData(shareIntent);
                        } else {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
                            ClipDataHelper.migrateExtraStreamToClipData(shareIntent, streams);
                        }
                    } else {
                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
                        ClipDataHelper.migrateExtraStreamToClipData(shareIntent, streams);
                    }
                    // The chooser is started from the builder's context, with the chooser title
                    // set on the builder above.
                    context.startActivity(Intent.createChooser(shareIntent, shareBuilder.chooserTitle));
                }
                // Returning true for every action, moves included, keeps this view as the target
                // of the whole gesture.
                return true;

            case 1:
                if (ev.getAction() == MotionEvent.ACTION_DOWN)
                    abb.adsLayout.setBackgroundResource(R.drawable._adsk);
                else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    String url = abb.packageName;
                    abb.adsLayout.setBackgroundResource(R.drawable._ads);
                    try {
                        // The market: URI opens the store app. If no activity handles it,
                        // ActivityNotFoundException is caught and the same package is opened
                        // through the https store page instead. A failure of that second start is
                        // not caught.
                        abb.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
                    } catch (ActivityNotFoundException ex) {
                        abb.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
                    }
                }
                return true;

            case 2:
                if (ev.getAction() == MotionEvent.ACTION_DOWN)
                    abb.mailLayout.setBackgroundResource(R.drawable._mailk);

                else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    abb.mailLayout.setBackgroundResource(R.drawable._mail);
                    // ACTION_SENDTO with a mailto URI offers only apps that handle mailto. The
                    // subject is preset and the body is empty.
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "postmaster@developer.example", null));
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Electrocompass:");
                    mailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    abb.startActivity(Intent.createChooser(mailIntent, "Send email..."));
                }
                return true;

            case 3:
                if (ev.getAction() == MotionEvent.ACTION_DOWN)
                    abb.faceLayout.setBackgroundResource(R.drawable._facek);

                else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    abb.faceLayout.setBackgroundResource(R.drawable._face);
                    // The URL string is parsed as it stands, so whatever abb.kidsUrl holds reaches
                    // startActivity without a check.
                    abb.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(abb.kidsUrl)));
                }
                return true;

            case 4:
                if (ev.getAction() == MotionEvent.ACTION_DOWN)
                    abb.twitLayout.setBackgroundResource(R.drawable._twitk);

                else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    abb.twitLayout.setBackgroundResource(R.drawable._twit);
                    abb.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(abb.twitUrl)));
                }
                return true;

            case 5:
                if (ev.getAction() == MotionEvent.ACTION_DOWN)
                    abb.tubeLayout.setBackgroundResource(R.drawable._tubeik);

                else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    abb.tubeLayout.setBackgroundResource(R.drawable._tubei);
                    abb.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(abb.tubeUrl)));
                }
                return true;

            // Reached for buttonIndex 6 and for any other value not matched above, negatives
            // included.
            default:
                if (ev.getAction() == MotionEvent.ACTION_DOWN)
                    abb.paintLayout.setBackgroundResource(R.drawable._paintk);

                else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    abb.paintLayout.setBackgroundResource(R.drawable._paint);
                    abb.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(abb.paintUrl)));
                }
                return true;

        }
    }
}
