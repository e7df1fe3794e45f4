package com.dorvolin.sdk.widget.popup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 返回键交给 OnBackListener 而不关闭弹窗；代码调用的 dismiss() 照常关闭
 */
public class FloatPopupWindow extends PopupWindow {

    private OnBackListener mOnBackListener;

    public FloatPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        mOnBackListener = onBackListener;
    }

    /**
     * The popup's window dismisses itself on the release of a back key it tracked; that release is
     * handed to the listener instead.
     */
    @Override
    public void dismiss() {
        View root = getContentView() == null ? null : getContentView().getRootView();
        KeyEvent.DispatcherState state = root == null ? null : root.getKeyDispatcherState();
        if (mOnBackListener != null && isShowing() && state != null
                && state.isTracking(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))) {
            state.reset(root);
            mOnBackListener.onBack();
            return;
        }
        super.dismiss();
    }

    public interface OnBackListener {
        void onBack();
    }
}
