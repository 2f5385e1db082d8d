/*
 * Shows queued text messages one at a time as banners added to a parent ViewGroup. enqueue stores
 * each message in a static insertion-ordered map and calls show. show returns at once while a
 * banner is up; otherwise it builds a TextView for the oldest message and starts the given
 * animation on it. When that animation ends, the removal is posted to the parent and run on the UI
 * thread, where it drops the view and its message, clears the showing flag and starts the next
 * message if any remain. The map and the flag are static, so all callers share one queue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.strings.NativeBridge;

public class MessageBanner {

    /**
     * Keys are the pending messages in arrival order. Putting a message that is already queued
     * keeps its place and only replaces its value, so a repeated message is shown once. Created
     * lazily by enqueue, so the map stays null until the first enqueue.
     */
    static Map<String, Integer> messageCounts;
    /**
     * True from the moment show claims the banner until the posted removal runs; it keeps a second
     * banner from appearing at the same time.
     */
    private static boolean showing;
    private static transient boolean[] $jacocoData;

    /**
     * Builds the banner: full width and wrapped height (LayoutParams −1 and −2 are MATCH_PARENT
     * and WRAP_CONTENT), 10dp padding on every side, the given background and text colors, and at
     * most three lines.
     */
    private static TextView createMessageView(Context context, int bgColor, int color) {
        boolean[] z = probes();
        TextView view = new TextView(context);
        z[20] = true;
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        z[21] = true;
        int paddingLeft = ButtonStyler.dpToPx(context, 10.0f);
        z[22] = true;
        int paddingTop = ButtonStyler.dpToPx(context, 10.0f);
        z[23] = true;
        int paddingRight = ButtonStyler.dpToPx(context, 10.0f);
        z[24] = true;
        int paddingBottom = ButtonStyler.dpToPx(context, 10.0f);
        z[25] = true;
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        z[26] = true;
        view.setBackgroundColor(bgColor);
        z[27] = true;
        view.setTextColor(color);
        z[28] = true;
        view.setMaxLines(3);
        z[29] = true;
        return view;
    }

    /**
     * Precondition: messageCounts must hold at least one message, because messages.get(0) is
     * taken; called before any enqueue, it fails on the null map. Each call replaces the
     * animation's listener, so only the latest banner's listener receives end events.
     */
    public static void show(Activity activity, ViewGroup parent, Animation animation, int bgColor, int color) {
        boolean[] z = probes();
        if (showing) {
            z[7] = true;
        } else {
            z[8] = true;
            // The flag is claimed before the view exists; the null-parent branch below hands it
            // back.
            setShowing(true);
            z[9] = true;
            TextView view = createMessageView(activity, bgColor, color);
            if (parent == null) {
                z[10] = true;
                // Without a parent nothing is shown and the message stays queued. The next enqueue
                // with a parent shows the oldest message, which is this one.
                setShowing(false);
            } else {
                z[11] = true;
                parent.addView(view);
                z[12] = true;
                Set<String> keys = messageCounts.keySet();
                z[13] = true;
                ArrayList<String> messages = new ArrayList<>(keys);
                z[14] = true;
                // Takes the oldest pending message, because LinkedHashMap iterates in insertion
                // order. After enqueuing "A" then "B", "A" shows first.
                String message = messages.get(0);
                z[15] = true;
                view.setText(message);
                z[16] = true;
                // Effectively final copies that the listener and the runnables capture.
                final ViewGroup group = parent;
                final TextView view2 = view;
                final String str = message;
                final Activity activity2 = activity;
                final ViewGroup viewGroup = parent;
                final int i = bgColor;
                final int i2 = color;
                Animation.AnimationListener r0 = new Animation.AnimationListener() {
                    private static transient boolean[] $jacocoData;

                    {
                        $jacocoInit()[0] = true;
                    }

                    private static boolean[] $jacocoInit() {
                        boolean[] $jacocoInit = $jacocoData;
                        if ($jacocoInit == null) {
                            $jacocoInit = CoverageProbes.get(-1814203965681787232L, NativeBridge.getString(16752), 8);
                            $jacocoData = $jacocoInit;
                        }
                        return $jacocoInit;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        boolean[] $jacocoInit = $jacocoInit();
                        // Removing the view is deferred: it is posted to the parent and then
                        // handed to the UI thread, not done inside this callback.
                        group.post(new Runnable() {
                            private static transient boolean[] $jacocoData;

                            {
                                $jacocoInit()[0] = true;
                            }

                            private static boolean[] $jacocoInit() {
                                boolean[] $jacocoInit = $jacocoData;
                                if ($jacocoInit == null) {
                                    $jacocoInit = CoverageProbes.get(-191794043370431571L, NativeBridge.getString(13006), 5);
                                    $jacocoData = $jacocoInit;
                                }
                                return $jacocoInit;
                            }

                            @Override
                            public void run() {
                                boolean[] $jacocoInit = $jacocoInit();
                                // If activity is null, the posted step does nothing, so the banner
                                // stays on screen and showing stays true.
                                if (activity == null) {
                                    $jacocoInit[1] = true;
                                } else {
                                    $jacocoInit[2] = true;
                                    activity.runOnUiThread(new Runnable() {
                                        private static transient boolean[] $jacocoData;

                                        {
                                            $jacocoInit()[0] = true;
                                        }

                                        private static boolean[] $jacocoInit() {
                                            boolean[] $jacocoInit = $jacocoData;
                                            if ($jacocoInit == null) {
                                                $jacocoInit = CoverageProbes.get(-751944000228813447L, NativeBridge.getString(17004), 4);
                                                $jacocoData = $jacocoInit;
                                            }
                                            return $jacocoInit;
                                        }

                                        @Override
                                        public void run() {
                                            boolean[] $jacocoInit = $jacocoInit();
                                            // Order matters here. The message is removed before
                                            // showing is cleared and the size is checked, so the
                                            // next show picks the following message instead of
                                            // showing this one again.
                                            group.removeView(view2);
                                            $jacocoInit[1] = true;
                                            MessageBanner.messageCounts.remove(str);
                                            $jacocoInit[2] = true;
                                            MessageBanner.setShowing(false);
                                            $jacocoInit[3] = true;
                                            if (MessageBanner.messageCounts.size() > 0) {
                                                // Chains to the next message with the same parent,
                                                // animation and colors. The animation passed on is
                                                // the one that ended, the same object that carried
                                                // this listener.
                                                MessageBanner.show(activity2, viewGroup, animation, i, i2);
                                            }
                                        }
                                    });
                                    $jacocoInit[3] = true;
                                }
                                $jacocoInit[4] = true;
                            }
                        });
                        $jacocoInit[3] = true;
                        // This check runs right after posting, before the removal has happened, so
                        // showing is still true and any show call here returns at once. The
                        // chained call inside the posted runnable is the one that advances the
                        // queue.
                        if (MessageBanner.messageCounts.size() <= 0) {
                            $jacocoInit[4] = true;
                        } else {
                            $jacocoInit[5] = true;
                            MessageBanner.show(activity2, viewGroup, animation, i, i2);
                            $jacocoInit[6] = true;
                        }
                        $jacocoInit[7] = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        $jacocoInit()[2] = true;
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        $jacocoInit()[1] = true;
                    }
                };
                animation.setAnimationListener(r0);
                z[17] = true;
                // Starting the animation is what later triggers onAnimationEnd and the removal.
                // Without it, the banner would stay on screen and showing would remain true.
                view.startAnimation(animation);
                z[18] = true;
            }
        }
        z[19] = true;
    }

    /**
     * Queues message and tries to show it at once. If a banner is already up, the message waits
     * until the current banner's removal chains to it.
     */
    public static void enqueue(Activity activity, String message, ViewGroup parent, Animation animation, int bgColor, int color) {
        boolean[] z = probes();
        if (messageCounts != null) {
            z[2] = true;
        } else {
            z[3] = true;
            messageCounts = new LinkedHashMap<>();
            z[4] = true;
        }
        // The value is the map size before insertion: 0 for the first message, 1 for the second.
        // For a duplicate key the value changes but the order does not.
        messageCounts.put(message, messageCounts.size());
        z[5] = true;
        show(activity, parent, animation, bgColor, color);
        z[6] = true;
    }

    /**
     * synchronized on the class, so writes to the flag from different threads happen one at a
     * time.
     */
    public static synchronized void setShowing(boolean showing2) {
        boolean[] z = probes();
        showing = showing2;
        z[1] = true;
    }

    static boolean[] probes() {
        boolean[] $jacocoInit = $jacocoData;
        if ($jacocoInit == null) {
            $jacocoInit = CoverageProbes.get(5953260564131730608L, NativeBridge.getString(11708), 31);
            $jacocoData = $jacocoInit;
        }
        return $jacocoInit;
    }
}
