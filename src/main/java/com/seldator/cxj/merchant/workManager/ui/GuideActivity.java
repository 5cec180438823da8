/*
 * Launch screen that decides where the app goes each time it resumes. A stored "install" value of
 * 0, which is also the default when nothing is stored, means first launch. In that case a consent
 * dialog with tappable links to the service agreement and the privacy policy is shown. Agreeing
 * stores 1 and opens StationLoginActivity, while declining finishes the activity and exits the
 * process. On later launches it waits 1.5 seconds, then opens MainActivity when a token is stored
 * or StationLoginActivity when not, and finishes.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.ui.account.activity.PrivacyActivity;
import com.seldator.cxj.merchant.ui.account.activity.ServiceAgreementActivity;

public class GuideActivity extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("guide","onResume");
        // Read before the branch but used only on the later-launch path; a missing token reads as
        // "".
        String token = (String) SpUtils.getValue("token","");

        // Cast to int because SpUtils.getValue returns Object; the 0 default is what sends a fresh
        // install into this branch.
        if(((int)SpUtils.getValue("install",0))==0){ //未安装  第一次启动

            Log.i("install","first.....");
            //如果INSTALL为0弹窗
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.prompt_view, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            TextView textView = view.findViewById(R.id.tv_privacyDetail);
            // The prompt is built by appending plain text and two clickable spans, so the order of
            // the append calls is the order shown on screen.
            textView.setText("你可以阅读");
            SpannableString spanStr = new SpannableString("《服务协议》");
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Colors the link text with text_price instead of the default link color.
                    ds.setColor(getResources().getColor(R.color.text_price));

                }

                @Override
                public void onClick(@NonNull View v) {
                    startActivity(new Intent(GuideActivity.this, ServiceAgreementActivity.class));

                }
            },0,spanStr.length(),0);
            textView.append(spanStr);
            textView.append("和");
            SpannableString spanStrPrivacy = new SpannableString("《隐私协议政策》");
            spanStrPrivacy.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.text_price));
                }

                @Override
                public void onClick(@NonNull View v) {
                    startActivity(new Intent(GuideActivity.this, PrivacyActivity.class));
                }
            },0,spanStrPrivacy.length(),0);
            textView.append(spanStrPrivacy);
            textView.append(new String("了解详细信息。如你同意，请点击“同意”开始接受我们的服务"));
            // Without LinkMovementMethod the TextView would not pass taps on to the
            // ClickableSpans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            View button = view.findViewById(R.id.btn_agreePrivacy);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Storing 1 is what keeps the dialog from appearing on later launches.
                    SpUtils.putValue("install",1);
                    startActivity(new Intent(GuideActivity.this,StationLoginActivity.class));
                    GuideActivity.this.finish();
                }
            });
            View declineButton = view.findViewById(R.id.tv_unAgreePrivacy);
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GuideActivity.this.finish();
                    // Declining ends the whole process, not just this activity.
                    System.exit(0);

                }
            });

            AlertDialog dialog = builder.create();

            // A tap outside the dialog does not dismiss it, so it does not skip the choice.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }else{
            try {
                // Keeps the splash visible for 1500 ms before routing, without holding the main
                // thread; onPause drops a routing that is still waiting.
                handler.postDelayed(() -> {
                    if(!TextUtils.isEmpty(token)){
                        Log.i("guide","token:"+token);
                        Log.i("guide","main");
                        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                        startActivity(intent);
                    }else{
                        Log.i("guide","token为null");
                        Intent intent = new Intent(GuideActivity.this,StationLoginActivity.class);
                        startActivity(intent);
                    }
                    // Finishing removes the guide from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                }, 1500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
