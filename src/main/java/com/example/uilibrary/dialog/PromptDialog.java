/*
 * Each prompt builds its view tree in code and hands it to show. show creates one Dialog on first
 * use and afterwards only swaps its content, gravity, width and cancel rules. A delayed runnable
 * on the main looper closes success prompts. dismissImmediately cancels that runnable, closes the
 * window and removes the instance from dialogList, and the dismiss listener does the same cleanup
 * when back or a tap outside closes it. Button taps close the dialog before calling the
 * PromptButton's listener.
 */
package com.example.uilibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.uilibrary.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Prompt shown over a screen: a loading box, a success box that closes itself, an alert with a
 * cancel and a confirm button, and a sheet of choices at the bottom. One dialog window per
 * PromptDialog; each show replaces what it showed before.
 */
public class PromptDialog {

    /**
     * The PromptDialogs now showing. Safe to iterate while a dialog in it is dismissed.
     */
    public static List<PromptDialog> dialogList = new CopyOnWriteArrayList<>();

    private static final long SUCCESS_SHOW_TIME = 1000;

    private final Activity activity;
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissImmediately();
        }
    };
    /**
     * Created on the first show and reused afterwards.
     */
    private Dialog dialog;
    /**
     * The text of the loading box while it shows, so a new loading text only replaces the text.
     */
    private TextView loadingText;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String text) {
        // While the loading box shows, a second call only swaps its text. Once any other prompt
        // has shown, loadingText is null and a new box is built.
        if (loadingText != null && isShowing()) {
            loadingText.setText(text);
            return;
        }
        LinearLayout box = createBox();
        ProgressBar progressBar = new ProgressBar(activity);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView textView = createText(text, 14, Color.WHITE);
        box.addView(textView);
        show(centered(box), Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Set after show, because show clears loadingText first.
        loadingText = textView;
    }

    /**
     * Shows the text with a tick and closes after a second.
     */
    public void showSuccess(String text) {
        LinearLayout box = createBox();
        box.addView(createText("✓", 36, Color.WHITE));
        box.addView(createText(text, 14, Color.WHITE));
        show(centered(box), Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // show already removed any earlier pending dismiss, so only this one is queued. A later
        // show or dismiss removes it in turn, so a prompt that replaces the success box is not
        // closed by it.
        handler.postDelayed(dismissRunnable, SUCCESS_SHOW_TIME);
    }

    /**
     * The text above two buttons side by side: cancel on the left, confirm on the right.
     */
    public void showWarnAlert(String text, PromptButton cancel, PromptButton confirm) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundDrawable(roundRect(Color.WHITE));
        TextView textView = createText(text, 16, Color.DKGRAY);
        textView.setPadding(dp(20), dp(24), dp(20), dp(24));
        content.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(createLine(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Equal weights split the row evenly on either side of the 1 px divider.
        buttons.addView(createButton(cancel), new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(createLine(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(createButton(confirm), new LinearLayout.LayoutParams(0, dp(48), 1));
        content.addView(buttons);

        // 80% of the screen width, e.g. 864 px on a 1080 px screen.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        show(content, Gravity.CENTER, width, false);
    }

    /**
     * A sheet at the bottom: the title and buttons[1..] as choices, and buttons[0], the cancel
     * entry, apart below them. With cancelable a tap outside closes it without a choice.
     */
    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(8), dp(8), dp(8), dp(8));

        LinearLayout choices = new LinearLayout(activity);
        choices.setOrientation(LinearLayout.VERTICAL);
        choices.setBackgroundDrawable(roundRect(Color.WHITE));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = createText(title, 13, Color.GRAY);
            titleView.setPadding(dp(12), dp(12), dp(12), dp(12));
            choices.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Starts at 1 because buttons[0] is the cancel entry.
        for (int i = 1; i < buttons.length; i++) {
            // A divider goes only between entries, so the first choice gets one only when a title
            // sits above it.
            if (choices.getChildCount() > 0) {
                choices.addView(createLine(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            choices.addView(createButton(buttons[i]), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        // With no title and at most one button, the white box would be empty, so it is left out.
        if (choices.getChildCount() > 0) {
            content.addView(choices);
        }
        if (buttons.length > 0) {
            View cancel = createButton(buttons[0]);
            // The cancel entry stands apart from the white box, so it needs its own white
            // background besides the pressed colour.
            cancel.setBackgroundDrawable(pressedBackground(Color.WHITE, buttons[0].focusBacColor));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
            params.topMargin = dp(8);
            content.addView(cancel, params);
        }
        show(content, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, cancelable);
    }

    public void dismiss() {
        dismissImmediately();
    }

    public void dismissImmediately() {
        // Removes any pending success timer so it cannot fire later against a prompt shown
        // afterwards.
        handler.removeCallbacks(dismissRunnable);
        loadingText = null;
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("PromptDialog.java", "dismissImmediately(...)" + e);
        }
        // Removed even when the window was not showing.
        dialogList.remove(this);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Back always closes the prompt; a tap outside only with cancelOnTouchOutside.
     */
    private void show(View content, int gravity, int width, boolean cancelOnTouchOutside) {
        // Every show cancels a pending success dismiss and forgets the loading text; showLoading
        // sets the text again after this returns.
        handler.removeCallbacks(dismissRunnable);
        loadingText = null;
        // A finishing activity gets no window and no list entry.
        if (activity.isFinishing()) {
            return;
        }
        try {
            if (dialog == null) {
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Called after the dismissal (back, a tap outside, or ours); by then a
                        // new prompt may already show.
                        if (!isShowing()) {
                            // Cleanup for closes by back or a tap outside, which do not pass
                            // through dismissImmediately.
                            loadingText = null;
                            dialogList.remove(PromptDialog.this);
                        }
                    }
                });
            }
            dialog.setContentView(content);
            // Back always cancels; only the tap-outside rule varies by prompt.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            Window window = dialog.getWindow();
            // A transparent window background lets the rounded corners of the content show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            // When the dialog already shows, setContentView above has swapped the content in
            // place.
            if (!dialog.isShowing()) {
                dialog.show();
            }
            // The contains check keeps one entry per instance across repeated shows.
            if (!dialogList.contains(this)) {
                dialogList.add(this);
            }
        } catch (Exception e) {
            LogUtil.e("PromptDialog.java", "show(...)" + e);
        }
    }

    /**
     * The dark rounded box of the loading and success prompts.
     */
    private LinearLayout createBox() {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Short texts still get a box at least 120 dp wide.
        box.setMinimumWidth(dp(120));
        box.setPadding(dp(20), dp(16), dp(20), dp(16));
        box.setBackgroundDrawable(roundRect(Color.parseColor("#CC000000")));
        return box;
    }

    /**
     * The box in the middle of a frame, which may be wider where the dialog theme sets a minimum
     * width.
     */
    private View centered(View box) {
        FrameLayout frame = new FrameLayout(activity);
        // WRAP_CONTENT with centre gravity keeps the box at its own size inside a wider frame.
        frame.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    private TextView createText(String text, int sizeSp, int color) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private TextView createButton(final PromptButton button) {
        // button.textSize is applied in sp.
        TextView view = createText(button.text, button.textSize, button.textColor);
        view.setBackgroundDrawable(pressedBackground(Color.TRANSPARENT, button.focusBacColor));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, so the listener may show this dialog again.
                dismissImmediately();
                if (button.listener != null) {
                    button.listener.onClick(button);
                }
            }
        });
        return view;
    }

    private View createLine() {
        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        return line;
    }

    private GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(8));
        return drawable;
    }

    private StateListDrawable pressedBackground(int normalColor, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        // Pressed goes first: a StateListDrawable uses the first state set that matches, and the
        // empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, roundRect(pressedColor));
        drawable.addState(new int[]{}, roundRect(normalColor));
        return drawable;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
