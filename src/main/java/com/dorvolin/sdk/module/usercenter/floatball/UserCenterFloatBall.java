/*
 * Shows a draggable floating ball in the host activity's window that opens a WebView popup of
 * user-center pages when tapped. show() inflates and places the ball, adds it through the
 * activity's WindowManager and arms a 3-second timer that slides it half off its side edge. A
 * press brings a hidden ball back, a drag moves it, and a release either snaps it to the nearer
 * side edge or, for a tap, opens the popup. The popup is sized by screen orientation and detaches
 * the ball while it is open. On dismissal it re-attaches the ball unless the page asked to keep it
 * hidden, then refreshes the logo from a user-info query. All state lives in one shared instance:
 * show() must run before the other calls, and release() tears it down.
 */
package com.dorvolin.sdk.module.usercenter.floatball;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.dorvolin.sdk.callback.LoginCallback;
import com.dorvolin.sdk.callback.WebViewCallback;
import com.dorvolin.sdk.module.login.LoginManager;
import com.dorvolin.sdk.module.usercenter.UserCenterActivity;
import com.dorvolin.sdk.net.model.result.BaseResult;
import com.dorvolin.sdk.net.model.result.UserInfoResult;
import com.dorvolin.sdk.utils.DisplayUtil;
import com.dorvolin.sdk.utils.LogUtil;
import com.dorvolin.sdk.utils.PopupUtil;
import com.dorvolin.sdk.utils.ResourceUtil;
import com.dorvolin.sdk.utils.ScreenUtil;
import com.dorvolin.sdk.utils.UrlUtil;
import com.dorvolin.sdk.web.JsInterface.OnCloseListener;
import com.dorvolin.sdk.widget.popup.FloatPopupWindow;
import com.dorvolin.sdk.widget.x5.WebwitWebView;

import java.lang.ref.WeakReference;

/**
 * Because every field belongs to the single instance, calling show() again from another activity
 * rebinds the ball, timer and popup to that activity.
 */
public class UserCenterFloatBall {

    /**
     * mLogoView is shown or removed from layout by setLogoVisible after each popup dismissal.
     */
    private ImageView mLogoView, mRedDot;

    // 背景布局
    private ViewGroup mFloatView;

    // windowManager
    private WindowManager mWindowManager;

    // 悬浮窗参数
    private WindowManager.LayoutParams mLayoutParams;

    // 点击之后弹出的WebView
    private FloatPopupWindow mWebPopup;

    // 自动贴边隐藏计时
    private Handler mHandler;
    /**
     * The pending hide task; show() and release() cancel it and drop both references, a press
     * cancels it, and each release re-posts it.
     */
    private Runnable mRunnable;

    /**
     * Rebuilt each time the popup opens; onActivityResult, the back handler and the close handler
     * all act on the latest one.
     */
    private WebwitWebView mWebView;

    // 屏幕宽高，状态栏高度
    private int mScreenWidth;
    /**
     * Captured once in initLayoutParams, so edge snapping uses the screen size from the last
     * show() call.
     */
    private int mScreenHeight;
    private int mStatusBarHeight;

    /**
     * True only when a press began on a visible ball; a press that merely reveals a hidden ball
     * clears it, so handleTouchUp does not also open the popup.
     */
    private boolean mClickPending;
    /**
     * False from ACTION_DOWN until ACTION_UP; showFromEdge reads it when its animation ends, so a
     * quick tap on a hidden ball opens the popup but a press still held does not.
     */
    private boolean mTouchReleased;
    /**
     * Resting side of the ball: set to left by show() and updated by each drag release, then read
     * on press to snap x and by both animations to pick a direction.
     */
    private boolean mAtLeftEdge;
    /**
     * Read by the popup's dismiss listener to decide whether to re-attach the ball; the page's
     * close callback overwrites it and only show() resets it to true, so a false value carries
     * over to later dismissals until then.
     */
    private boolean mVisibleOnDismiss = true;
    /**
     * Flipped as soon as a hide or reveal animation starts, not when it ends.
     */
    private boolean mHidden = false;
    private boolean mLeftAnim = true;

    /**
     * Held weakly so the singleton does not keep a destroyed activity alive; each use re-checks
     * get() for null or finishing.
     */
    private WeakReference<Activity> activityRef;

    /**
     * volatile so the double-checked creation in getInstance never publishes a partly built
     * instance.
     */
    private static volatile UserCenterFloatBall sInstance;

    /**
     * Fraction along the chosen edge where the ball's centre is placed.
     */
    private float mRate = 0.5F;         // 默认显示位置比例

    /**
     * Edge initLayoutParams places the ball on, as one of the POSITION_ codes below.
     */
    private int mShowLocation = POSITION_LEFT;     // 默认显示位置
    private int mSecondaryLocation = 0;

    /**
     * After placement only the side edges matter: releases snap x to left or right and leave y
     * where the finger put it.
     */
    public static final int POSITION_LEFT = 0;
    public static final int POSITION_RIGHT = 1;
    public static final int POSITION_TOP = 2;
    public static final int POSITION_BOTTOM = 3;

    private UserCenterFloatBall() {
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static UserCenterFloatBall getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from creating two balls.
        if (sInstance == null) {
            synchronized (UserCenterFloatBall.class) {
                if (sInstance == null) {
                    sInstance = new UserCenterFloatBall();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化用户中心
     *
     * @param act
     */
    public void show(Activity act) {
        LogUtil.i("显示悬浮窗");
        // A null or finishing activity is rejected before any state is touched.
        if (act == null || act.isFinishing()) {
            LogUtil.e("showUserCenter error : act == null || act.isFinishing()");
            return;
        }
        activityRef = new WeakReference<>(act);
        mVisibleOnDismiss = true;
        mAtLeftEdge = true;
        try {
            // A repeated show() first cancels the old hide timer and detaches the old ball, so
            // this instance attaches one ball at a time; errors here are only printed so a fresh
            // ball is still built.
            if (mHandler != null && mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
                mHandler = null;
                mRunnable = null;
            }
            if (mWindowManager != null && mFloatView != null && mFloatView.getParent() != null) {
                mWindowManager.removeView(mFloatView);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // 初始化悬浮窗布局
        initFloatView(act);
        // 初始化悬浮窗参数
        initLayoutParams(act);
        // 添加悬浮窗视图
        mWindowManager = act.getWindowManager();
        mWindowManager.addView(mFloatView, mLayoutParams);
        // Listeners are installed after addView and use mWindowManager and mLayoutParams as set
        // just above.
        setupListeners();
    }

    private void initFloatView(Activity act) {
        // Inflated with no parent, so the XML root's layout params are not applied; the window
        // size comes from initLayoutParams.
        mFloatView = (ViewGroup) LayoutInflater.from(act).inflate(ResourceUtil.getLayoutId(act, "com_dorvolin_float_ball"), null);
        mRedDot = mFloatView.findViewById(ResourceUtil.getId(act, "iv_red"));
        mLogoView = mFloatView.findViewById(ResourceUtil.getId(act, "iv_logo"));
        // Measuring now gives getMeasuredWidth/Height values before any layout pass, which
        // placement and the edge animations rely on.
        mFloatView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    private void initLayoutParams(Activity act) {
        mLayoutParams = new WindowManager.LayoutParams();
        // A sub-window type ties the ball to the host activity's window rather than a system
        // overlay.
        mLayoutParams.type = WindowManager.LayoutParams.LAST_SUB_WINDOW;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key input, including back, with the activity; LAYOUT_NO_LIMITS lets
        // the window reach past the screen edges.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mScreenWidth = DisplayUtil.getDisplayWidth(act);
        mScreenHeight = DisplayUtil.getDisplayHeight(act);
        // Square window one eighth of the shorter side: a 1080x1920 display gives 135x135.
        if (mScreenWidth < mScreenHeight) {
            mLayoutParams.width = mScreenWidth / 8;
            mLayoutParams.height = mScreenWidth / 8;
        } else {
            mLayoutParams.width = mScreenHeight / 8;
            mLayoutParams.height = mScreenHeight / 8;
        }
        mStatusBarHeight = getStatusBarHeight(act);
        switch (mShowLocation) {
            case POSITION_LEFT:
                mLayoutParams.x = 0;
                // Centres the ball on the rate point: height 1920, rate 0.5 and a measured height
                // of 120 give y = 960 - 60 = 900.
                mLayoutParams.y = (int) (mScreenHeight * mRate - mFloatView.getMeasuredHeight() / 2);
                break;

            case POSITION_RIGHT:
                // Right edge: x is the screen width minus the ball's measured width.
                mLayoutParams.x = mScreenWidth - mFloatView.getMeasuredWidth();
                mLayoutParams.y = (int) (mScreenHeight * mRate - mFloatView.getMeasuredHeight() / 2);
                break;

            case POSITION_TOP:
                mLayoutParams.x = (int) (mScreenWidth * mRate - mFloatView.getMeasuredWidth() / 2);
                mLayoutParams.y = 0;
                break;

            case POSITION_BOTTOM:
                mLayoutParams.x = (int) (mScreenWidth * mRate - mFloatView.getMeasuredWidth() / 2);
                mLayoutParams.y = mScreenHeight - mFloatView.getMeasuredHeight();
                break;

            // An unknown code leaves x and y at their defaults of 0, the top-left corner.
            default:
                LogUtil.e("无法识别mShowLocation = " + mShowLocation);
                break;
        }
    }

    private void setupListeners() {
        // new Handler() binds to the calling thread's looper, so show() must run on a thread that
        // has one.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                hideToEdge(mFloatView);
            }
        };

        // The ball hides 3000 ms after show() unless a press cancels the task first.
        mHandler.postDelayed(mRunnable, 3000);

        mFloatView.setOnTouchListener(new View.OnTouchListener() {
            private int lastX, lastY;
            private int mDownRawX, mDownRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compared without masking, so pointer actions and ACTION_CANCEL match no case and
                // are consumed with no effect.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchReleased = false;
                        // Replaces the whole flag set, dropping LAYOUT_NO_LIMITS from here on.
                        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                        mLayoutParams.alpha = 1.0f;

                        // Returns the window to its resting side before dragging; a ball first
                        // placed top or bottom jumps to a side here.
                        if (mAtLeftEdge) {
                            mLayoutParams.x = 0;
                        } else {
                            mLayoutParams.x = mScreenWidth - mFloatView.getMeasuredWidth();
                        }

                        // Raw screen coordinates do not shift as the window moves under the
                        // finger, so move deltas stay consistent.
                        lastX = mDownRawX = (int) event.getRawX();
                        lastY = mDownRawY = (int) event.getRawY();
                        mWindowManager.updateViewLayout(mFloatView, mLayoutParams);

                        if (mHidden) {
                            showFromEdge(mFloatView);
                            mClickPending = false;
                        } else {
                            mClickPending = true;
                        }

                        // No hide while the finger is down; handleTouchUp re-arms the timer.
                        mHandler.removeCallbacks(mRunnable);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moves by the finger's delta since the last event: lastX 500 and a new
                        // raw x of 530 move the window 30 px right, with no clamping.
                        mLayoutParams.x += (int) event.getRawX() - lastX;
                        mLayoutParams.y += (int) event.getRawY() - lastY;
                        mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        mTouchReleased = true;
                        handleTouchUp(event, (int) event.getRawX(), (int) event.getRawY());
                        break;

                }
                // Consuming every event keeps MOVE and UP coming to this listener after DOWN.
                return true;
            }

            /**
             * 处理按钮抬起事件
             *
             * @param event
             * @param rawX  手指x
             * @param rawY  手指y
             */
            private void handleTouchUp(MotionEvent event, int rawX, int rawY) {
                // A release within 5 px of the press on both axes counts as a tap: a 4 px shift is
                // a tap, 5 px is a drag.
                if (Math.abs(rawX - mDownRawX) < 5 && Math.abs(rawY - mDownRawY) < 5) {
                    if (mClickPending) {
                        showWebPopup();
                    }
                } else {
                    // Snaps by the finger's position: on a 1080-wide screen a release at x 600
                    // goes right, to x = 1080 minus the ball width; y is kept.
                    if (event.getRawX() < mScreenWidth / 2) {
                        mLayoutParams.x = 0;
                        mAtLeftEdge = true;
                    } else {
                        mLayoutParams.x = mScreenWidth - mFloatView.getMeasuredWidth();
                        mAtLeftEdge = false;
                    }
                    mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
                }

                // Re-arms auto-hide after every release, tap or drag.
                if (mFloatView.getVisibility() == View.VISIBLE) {
                    mHandler.postDelayed(mRunnable, 3000);
                }
            }
        });
    }

    /**
     * 打开用户中心
     */
    private void openUserCenter() {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }
        Intent intent = new Intent(activityRef.get(), UserCenterActivity.class);
        activityRef.get().startActivity(intent);
    }

    /**
     * 打开WebView
     * 判断屏幕宽高，然后设置大小、位置、动画等
     */
    private void showWebPopup() {
        // Dismissing an old popup runs its dismiss listener, which may re-attach the ball before
        // the removal below.
        if (mWebPopup != null) {
            mWebPopup.dismiss();
            mWebPopup = null;
        }
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }
        // The ball stays detached while the popup is open; removeView expects it to be attached at
        // this point.
        mWindowManager.removeView(mFloatView);
        // inflate布局
        final ViewGroup vRoot = (ViewGroup) LayoutInflater.from(activityRef.get()).inflate(ResourceUtil.getLayoutId(activityRef.get(), "com_dorvolin_float_webview"), null);
        // 获取控件
        final ProgressBar progressBar = vRoot.findViewById(ResourceUtil.getId(activityRef.get(), "pb"));
        mWebView = vRoot.findViewById(ResourceUtil.getId(activityRef.get(), "wv"));
        mWebView.setCallback(new WebViewCallback() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap icon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });

        // Invoked by the page's script bridge; the flag is stored before dismissal so the dismiss
        // listener sees it.
        mWebView.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose(boolean showFloatBall) {
                mVisibleOnDismiss = showFloatBall;
                // Posting to the main looper runs dismiss on the UI thread whichever thread calls
                // onClose.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mWebPopup.dismiss();
                    }
                });
            }
        });

        int height, width, offsetY;
        // Orientation is judged by comparing ScreenUtil's width and height.
        if (ScreenUtil.getScreenWidth(activityRef.get()) > ScreenUtil.getScreenHeight(activityRef.get())) {
            // 横屏
            width = ScreenUtil.getScreenWidth(activityRef.get()) * 5 / 6;
            // Landscape width is 5/6 of the screen, raised to at least 1700 and capped at the
            // screen width. For example, 1920 -> 1600 -> 1700, and 2400 -> 2000.
            if (width < 1700) {
                width = 1700;
            }
            if (width >= ScreenUtil.getScreenWidth(activityRef.get())) {
                width = ScreenUtil.getScreenWidth(activityRef.get());
            }
            height = ViewGroup.LayoutParams.MATCH_PARENT;
            mLeftAnim = true;
            mWebView.loadUrl(UrlUtil.getInstance().getLandscapeUserCenterUrl(activityRef.get()));
            offsetY = 0;
        } else {
            // 竖屏
            height = ScreenUtil.getScreenHeight(activityRef.get()) * 5 / 6;
            if (height < 1700) {
                height = 1700;
            }
            if (height >= ScreenUtil.getScreenHeight(activityRef.get())) {
                height = ScreenUtil.getScreenHeight(activityRef.get());
            }
            width = ScreenUtil.getScreenWidth(activityRef.get());
            // Passed as the y offset to showAtLocation, with the bottom slide style chosen below.
            offsetY = ScreenUtil.getScreenHeight(activityRef.get());
            mLeftAnim = false;
            mWebView.loadUrl(UrlUtil.getInstance().getPortraitUserCenterUrl(activityRef.get()));
        }
        LogUtil.i("width = " + width);
        mWebPopup = new FloatPopupWindow(vRoot, width, height, true);
        mWebPopup.setOnBackListener(new FloatPopupWindow.OnBackListener() {
            @Override
            public void onBack() {
                // Back is handed to the page's android_back function, which can close the popup
                // through onClose.
                mWebView.loadUrl("javascript:android_back()");
            }
        });
        if (mLeftAnim) {
            mWebPopup.setAnimationStyle(ResourceUtil.getStyleId(activityRef.get(), "com_dorvolin_left_anim"));
        } else {
            mWebPopup.setAnimationStyle(ResourceUtil.getStyleId(activityRef.get(), "com_dorvolin_bottom_anim"));
        }
        mWebPopup.showAtLocation(activityRef.get().getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP, 0, offsetY);
        // Set after showing, yet it runs on any later dismissal, whether from close, back or
        // release().
        mWebPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The parent check avoids adding the ball twice when it is already attached.
                if (mFloatView.getParent() == null && mVisibleOnDismiss) {
                    mWindowManager.addView(mFloatView, mLayoutParams);
                }
                // Every dismissal re-queries user info; a count above zero shows the logo and zero
                // or less removes it.
                LoginManager.getInstance().queryUserInfo(activityRef.get(), new LoginCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // The result is cast to UserInfoResult for its count.
                        int num = ((UserInfoResult) result).getCount();
                        if (num > 0) {
                            // 显示logo
                            setLogoVisible(true);
                        } else {
                            // 隐藏logo
                            setLogoVisible(false);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                    }
                });
            }
        });
        PopupUtil.adjustView(activityRef.get(), vRoot);
    }

    /**
     * The host activity must forward its results here so the popup's WebView receives them;
     * nothing happens before a popup has been built.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mWebView != null) {
            mWebView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 贴边隐藏
     *
     * @param view 动画作用的view
     */
    private void hideToEdge(View view) {
        AnimatorSet animatorSet;
        ObjectAnimator translationAnim;
        ObjectAnimator alphaAnim;
        ObjectAnimator rotateAnim;
        // Overshoots fully off the edge, then settles half hidden: for a width of 120 the
        // keyframes are current, -120, -40, -60, with a 90 degree turn and half opacity.
        if (mAtLeftEdge) {
            // 贴在屏幕左侧边
            translationAnim = ObjectAnimator.ofFloat(view, "translationX",
                    mFloatView.getTranslationX(), -view.getMeasuredWidth(),
                    -view.getMeasuredWidth() * 1 / 3, -view.getMeasuredWidth() / 2);
            rotateAnim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 90.0f);
            alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.5f);
        } else {
            // 贴在屏幕右侧边
            translationAnim = ObjectAnimator.ofFloat(view, "translationX",
                    mFloatView.getTranslationX(), view.getMeasuredWidth(),
                    view.getMeasuredWidth() * 1 / 3, view.getMeasuredWidth() / 2);
            rotateAnim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, -90.0f);
            alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.5f);
        }
        animatorSet = new AnimatorSet();
        // All three run together over 300 ms; translationX shifts the content inside its window
        // while LayoutParams.x stays at the edge.
        animatorSet.play(translationAnim).with(alphaAnim).with(rotateAnim);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        // Marked hidden at once, so a press during the animation already takes the reveal path.
        mHidden = true;
    }

    /**
     * 从贴边隐藏状态中显示出来
     *
     * @param view 动画作用的view
     */
    private void showFromEdge(View view) {
        AnimatorSet animatorSet;
        ObjectAnimator translationAnim;
        ObjectAnimator alphaAnim;
        ObjectAnimator rotateAnim;
        if (mAtLeftEdge) {
            // Starts from the half-hidden offset and ends flush, with a full spin and opacity
            // restored.
            translationAnim = ObjectAnimator.ofFloat(view, "translationX", -view.getMeasuredWidth() / 2, 0.0f);
            rotateAnim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
            alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f);
        } else {
            translationAnim = ObjectAnimator.ofFloat(view, "translationX", view.getMeasuredWidth() / 2, 0.0f);
            rotateAnim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
            alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f);
        }
        animatorSet = new AnimatorSet();
        animatorSet.play(translationAnim).with(alphaAnim).with(rotateAnim);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Opens the popup only if the finger was lifted before the reveal finished.
                if (mTouchReleased) showWebPopup();
            }
        });
        mHidden = false;
    }

    /**
     * 获取状态栏的高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's dimen by name; getIdentifier yields 0 when the name is absent.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        LogUtil.i("getStatusBarHeight height:" + result);
        return result;
    }

    /**
     * 设置是否显示logo
     *
     * @param visible
     */
    public void setLogoVisible(boolean visible) {
        // mLogoView comes from initFloatView, so show() must have run first.
        if (visible) {
            mLogoView.setVisibility(View.VISIBLE);
        } else {
            mLogoView.setVisibility(View.GONE);
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Stops auto-hide first so no hide runs on a detached ball.
        if (mHandler != null) {
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
                mRunnable = null;
            }
            mHandler = null;
        }
        // An open popup is dismissed first; its dismiss listener puts the ball back, so the
        // removal below takes it off again and clears the instance.
        if (mWebPopup != null) {
            mWebPopup.dismiss();
        }
        // The window manager and shared instance are cleared only when the ball is attached;
        // otherwise getInstance keeps returning this object.
        if (mWindowManager != null && mFloatView != null && mFloatView.getParent() != null) {
            mWindowManager.removeView(mFloatView);
            mWindowManager = null;
            sInstance = null;
        }
    }
}
