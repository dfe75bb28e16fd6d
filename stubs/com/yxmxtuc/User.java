// 替身（stand-in）：yxmxtuc 渠道 SDK 的账号服务。登录弹出一个简单的登录框（账号、实名年龄），
// 注销直接回答成功，角色上报保存最后的角色与标记。
package com.yxmxtuc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.yxmxtuc.entity.GameRoleInfo;
import com.yxmxtuc.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    private String account = ""; // 已登录的账号
    private int age = 0; // 登录时填写的实名年龄
    private GameRoleInfo lastRole;
    private boolean lastIsCreateRole;

    public static User getInstance() {
        return instance;
    }

    String getAccount() {
        return account;
    }

    int getAge() {
        return age;
    }

    public GameRoleInfo getLastRole() {
        return lastRole;
    }

    public boolean getLastIsCreateRole() {
        return lastIsCreateRole;
    }

    public void login(Activity activity) {
        EditText accountInput = new EditText(activity);
        accountInput.setHint("账号");
        accountInput.setTag("account");
        EditText ageInput = new EditText(activity);
        ageInput.setHint("实名年龄");
        ageInput.setTag("age");
        ageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(accountInput);
        layout.addView(ageInput);
        new AlertDialog.Builder(activity).setTitle("登录").setView(layout).setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String name = accountInput.getText().toString().trim();
                        if (name.isEmpty()) {
                            Platform.getInstance().getLoginNotifier().onFailed("", "账号为空");
                            return;
                        }
                        String ageText = ageInput.getText().toString().trim();
                        account = name;
                        age = ageText.isEmpty() ? 0 : Integer.parseInt(ageText);
                        Platform.getInstance().getLoginNotifier().onSuccess(new UserInfo(name, UUID.randomUUID().toString()));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Platform.getInstance().getLoginNotifier().onCancel();
                    }
                }).show();
    }

    public void logout(Activity activity) {
        Platform.answerLater(new Runnable() {
            @Override
            public void run() {
                account = "";
                age = 0;
                Platform.getInstance().getLogoutNotifier().onSuccess();
            }
        });
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreateRole) {
        lastRole = role;
        lastIsCreateRole = isCreateRole;
    }
}
