/*
 * Wraps an inflated tree with a RelativeLayout root: bind looks up twenty-two children by id in a
 * fixed order and, once all are found, builds a holder that keeps the root and fifteen of them as
 * final fields. The kept views are nine RelativeLayout rows and six TextViews. The rows are the
 * camera, cancel, date, duration, repeat, schedule and time rows plus loopVideoRecording and
 * noteScreen. The TextViews carry the camera, date, duration, loop recording, repeat and time
 * names. Only bind is offered, so callers inflate first; any missing child stops binding with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class SettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's top
     * element must be that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout loopVideoRecording;

    @NonNull
    public final RelativeLayout noteScreen;

    @NonNull
    public final RelativeLayout relativeCamera;

    /**
     * relativeCancel and relativeSchedule have no TextView field with a matching name, unlike the
     * camera, date, duration, repeat and time rows.
     */
    @NonNull
    public final RelativeLayout relativeCancel;

    @NonNull
    public final RelativeLayout relativeDate;

    @NonNull
    public final RelativeLayout relativeDuration;

    @NonNull
    public final RelativeLayout relativeRepeat;

    @NonNull
    public final RelativeLayout relativeSchedule;

    @NonNull
    public final RelativeLayout relativeTime;

    @NonNull
    public final TextView textCamera;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textDuration;

    @NonNull
    public final TextView textLoopVideoRecording;

    @NonNull
    public final TextView textRepeat;

    @NonNull
    public final TextView textTime;

    /**
     * Takes all twenty-two children that bind found but stores fifteen. The five imageArrow views,
     * imageLoopVideoRecording and linearBottom get no field, so changing them means going through
     * the root, yet binding still fails if any of them is missing.
     */
    private SettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imageArrowCamera,
            @NonNull AppCompatImageView imageArrowDate,
            @NonNull AppCompatImageView imageArrowDuration,
            @NonNull AppCompatImageView imageArrowRepeat,
            @NonNull AppCompatImageView imageArrowTime,
            @NonNull AppCompatImageView imageLoopVideoRecording,
            @NonNull LinearLayout linearBottom, @NonNull RelativeLayout loopVideoRecording,
            @NonNull RelativeLayout noteScreen, @NonNull RelativeLayout relativeCamera,
            @NonNull RelativeLayout relativeCancel, @NonNull RelativeLayout relativeDate,
            @NonNull RelativeLayout relativeDuration, @NonNull RelativeLayout relativeRepeat,
            @NonNull RelativeLayout relativeSchedule, @NonNull RelativeLayout relativeTime,
            @NonNull TextView textCamera, @NonNull TextView textDate, @NonNull TextView textDuration,
            @NonNull TextView textLoopVideoRecording, @NonNull TextView textRepeat,
            @NonNull TextView textTime) {
        this.rootView = rootView;
        this.loopVideoRecording = loopVideoRecording;
        this.noteScreen = noteScreen;
        this.relativeCamera = relativeCamera;
        this.relativeCancel = relativeCancel;
        this.relativeDate = relativeDate;
        this.relativeDuration = relativeDuration;
        this.relativeRepeat = relativeRepeat;
        this.relativeSchedule = relativeSchedule;
        this.relativeTime = relativeTime;
        this.textCamera = textCamera;
        this.textDate = textDate;
        this.textDuration = textDuration;
        this.textLoopVideoRecording = textLoopVideoRecording;
        this.textRepeat = textRepeat;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Each call repeats all twenty-two subtree searches and returns a new holder, so keeping one
     * holder per tree avoids doing those searches again.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // Leaving this labeled block by break is the only path to the throw below; full success
        // returns from inside it.
        missingId: {
            // The five arrow images are checked first, so a layout missing both imageArrowCamera
            // and textTime is reported as missing imageArrowCamera.
            id = R.id.imageArrowCamera;
            AppCompatImageView imageArrowCamera = rootView.findViewById(id);
            if (imageArrowCamera == null) {
                break missingId;
            }

            id = R.id.imageArrowDate;
            AppCompatImageView imageArrowDate = rootView.findViewById(id);
            if (imageArrowDate == null) {
                break missingId;
            }

            id = R.id.imageArrowDuration;
            AppCompatImageView imageArrowDuration = rootView.findViewById(id);
            if (imageArrowDuration == null) {
                break missingId;
            }

            id = R.id.imageArrowRepeat;
            AppCompatImageView imageArrowRepeat = rootView.findViewById(id);
            if (imageArrowRepeat == null) {
                break missingId;
            }

            id = R.id.imageArrowTime;
            AppCompatImageView imageArrowTime = rootView.findViewById(id);
            if (imageArrowTime == null) {
                break missingId;
            }

            id = R.id.imageLoopVideoRecording;
            AppCompatImageView imageLoopVideoRecording = rootView.findViewById(id);
            if (imageLoopVideoRecording == null) {
                break missingId;
            }

            id = R.id.linearBottom;
            LinearLayout linearBottom = rootView.findViewById(id);
            if (linearBottom == null) {
                break missingId;
            }

            // loopVideoRecording is a RelativeLayout row like the relative views that follow, even
            // though its name has no relative prefix.
            id = R.id.loopVideoRecording;
            RelativeLayout loopVideoRecording = rootView.findViewById(id);
            if (loopVideoRecording == null) {
                break missingId;
            }

            id = R.id.noteScreen;
            RelativeLayout noteScreen = rootView.findViewById(id);
            if (noteScreen == null) {
                break missingId;
            }

            id = R.id.relativeCamera;
            RelativeLayout relativeCamera = rootView.findViewById(id);
            if (relativeCamera == null) {
                break missingId;
            }

            id = R.id.relativeCancel;
            RelativeLayout relativeCancel = rootView.findViewById(id);
            if (relativeCancel == null) {
                break missingId;
            }

            id = R.id.relativeDate;
            RelativeLayout relativeDate = rootView.findViewById(id);
            if (relativeDate == null) {
                break missingId;
            }

            id = R.id.relativeDuration;
            RelativeLayout relativeDuration = rootView.findViewById(id);
            if (relativeDuration == null) {
                break missingId;
            }

            id = R.id.relativeRepeat;
            RelativeLayout relativeRepeat = rootView.findViewById(id);
            if (relativeRepeat == null) {
                break missingId;
            }

            id = R.id.relativeSchedule;
            RelativeLayout relativeSchedule = rootView.findViewById(id);
            if (relativeSchedule == null) {
                break missingId;
            }

            id = R.id.relativeTime;
            RelativeLayout relativeTime = rootView.findViewById(id);
            if (relativeTime == null) {
                break missingId;
            }

            // The text views are looked up last, so a missing text is reported only when every
            // image and row before it was found.
            id = R.id.textCamera;
            TextView textCamera = rootView.findViewById(id);
            if (textCamera == null) {
                break missingId;
            }

            id = R.id.textDate;
            TextView textDate = rootView.findViewById(id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.textDuration;
            TextView textDuration = rootView.findViewById(id);
            if (textDuration == null) {
                break missingId;
            }

            id = R.id.textLoopVideoRecording;
            TextView textLoopVideoRecording = rootView.findViewById(id);
            if (textLoopVideoRecording == null) {
                break missingId;
            }

            id = R.id.textRepeat;
            TextView textRepeat = rootView.findViewById(id);
            if (textRepeat == null) {
                break missingId;
            }

            id = R.id.textTime;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            // The argument order must follow the constructor's parameter list; many neighbours
            // share a type, so swapping two RelativeLayouts or two TextViews would compile and
            // bind the wrong view to a field.
            return new SettingsBinding((RelativeLayout) rootView, imageArrowCamera, imageArrowDate,
                    imageArrowDuration, imageArrowRepeat, imageArrowTime, imageLoopVideoRecording,
                    linearBottom, loopVideoRecording, noteScreen, relativeCamera, relativeCancel,
                    relativeDate, relativeDuration, relativeRepeat, relativeSchedule, relativeTime,
                    textCamera, textDate, textDuration, textLoopVideoRecording, textRepeat,
                    textTime);
        }
        // Turns the failed id into its full resource name, for example that of textTime when only
        // the last lookup fails; an id the resources cannot resolve throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
