package com.example.feng.mylovelookbaby.support.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.example.uilibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：每个权限回调一次（允许、拒绝或拒绝且不再询问）
 */
public class PermissionManager {

    private static final String FRAGMENT_TAG = "PermissionManager";
    private static final int REQUEST_CODE = 42;

    private static volatile PermissionManager instance = null;

    private Activity activity;

    public static PermissionManager instance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public PermissionManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void request(OnPermissionCallback callback, String... permissions) {
        try {
            List<String> needed = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    callback.onRequestAllow(permission);
                } else {
                    needed.add(permission);
                }
            }
            if (needed.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            FragmentManager manager = activity.getFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            fragment.permissions = needed.toArray(new String[needed.size()]);
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.e("PermissionManager.java", "request(...)" + e);
        }
    }

    /**
     * 无界面的Fragment，代替Activity接收权限申请的结果
     */
    public static class RequestFragment extends Fragment {
        private OnPermissionCallback callback;
        private String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            for (int i = 0; i < names.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onRequestAllow(names[i]);
                } else if (shouldShowRequestPermissionRationale(names[i])) {
                    callback.onRequestRefuse(names[i]);
                } else {
                    callback.onRequestNoAsk(names[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
