// Stand-in for AndroidX's NotificationCompat.Builder, under the generated names the app calls.
package B;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class n_2 {
    /** The notification being built; the caller sets its icon. */
    public final Notification s = new Notification();
    /** Title. */
    public CharSequence e;
    /** Text. */
    public CharSequence f;
    /** Content intent. */
    public PendingIntent g;
    private final Context context;
    private final String channelId;

    public n_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** setAutoCancel. */
    public void c(boolean autoCancel) {
        if (autoCancel) {
            s.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            s.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
    }

    /** limitCharSequenceLength: text is cut to 5120 characters. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    /** build(). */
    public Notification a() {
        // Only the icon, title, text, content intent and auto-cancel flag reach the notification
        // here, while the AndroidX builder also carries the other settings made on it.
        return new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setAutoCancel((s.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .build();
    }
}
