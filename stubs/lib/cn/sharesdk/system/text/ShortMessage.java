/*
 * Stand-in for cn.sharesdk.system.text.ShortMessage of ShareSDK 2.x (Mob; share service, not served
 * here): shares by opening the system's SMS app with the text and link; reports an error when no SMS
 * app is there.
 */
package cn.sharesdk.system.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {

    public static final String NAME = "ShortMessage";

    public ShortMessage(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable clientNotExist() {
        return new IllegalStateException("没有可以发送短信的应用");
    }

    @Override
    public void share(Platform.ShareParams params) {
        StringBuilder body = new StringBuilder();
        if (params.getText() != null) {
            body.append(params.getText());
        }
        if (params.getUrl() != null) {
            if (body.length() > 0) {
                body.append(' ');
            }
            body.append(params.getUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            answerError(ACTION_SHARE, clientNotExist());
            return;
        }
        getContext().startActivity(intent);
        answerComplete(ACTION_SHARE);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
