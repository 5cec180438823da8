/*
 * Shows a fixed privacy policy screen. The activity hands its layout id to the base class, puts a
 * fixed caption in a title view, and renders an HTML policy string held in a field into a text
 * view with clickable links. ButterKnife binds the two text views and wires the back icon, whose
 * click ends the activity. initView reads the bound fields, so binding has to finish before that
 * hook runs. No data is loaded and no listener is registered by hand, because all content is
 * compiled into the class.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;

/**
 * Implementing View.OnClickListener lets the ButterKnife-annotated onClick below also satisfy the
 * listener interface. The method has a single target and never checks which view was clicked.
 */
public class PrivacyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header caption view from the layout. Its text is set in code in initView.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Despite its name, this is a TextView, not a WebView. The policy appears as styled spans
     * produced by Html.fromHtml, so only tags that parser understands take effect and no
     * JavaScript is ever run.
     */
    @BindView(R.id.tv_privacyContent)
    TextView webview;
    /**
     * Policy markup rendered by initView. Layout comes from the tags, not from the "\n" characters
     * or leading spaces in each line, which the HTML parser collapses as ordinary whitespace. Use
     * p for paragraph breaks, br for blank lines, b for bold runs and a with an href for links.
     * Double quotes inside attributes must stay escaped as \" or the Java literal ends early. This
     * instance field is assigned once at construction and never changed by this class.
     */
    String privacyHtml = "<p>\n" +
            "    隐私协议政策更新（日期：2022年6月6日）\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>\n" +
            "<p>\n" +
            "    示例导览是示例企业开发的用于电子导览地图制作App，\n" +
            "</p>\n" +
            "<p>\n" +
            "    我公司严格遵守法律法规，遵循以下隐私保护原则，为您提供更加安全、可靠的服务：\n" +
            "</p>\n" +
            "<p>\n" +
            "    1、安全可靠：\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们竭尽全力通过合理有效的信息安全技术及管理流程，防止您的信息泄露、损毁、丢失。\n" +
            "</p>\n" +
            "<p>\n" +
            "    2、自主选择：\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们为您提供便利的信息管理选项，以便您做出合适的选择，管理您的个人信息。\n" +
            "</p>\n" +
            "<p>\n" +
            "    3、保护通信秘密：\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们严格遵照法律法规，保护您的通信秘密，为您提供安全的通信服务。\n" +
            "</p>\n" +
            "<p>\n" +
            "    4、合理必要：\n" +
            "</p>\n" +
            "<p>\n" +
            "    为了向您和其他用户提供更好的服务，我们仅收集必要的信息。\n" +
            "</p>\n" +
            "<p>\n" +
            "    5、清晰透明：\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们努力使用简明易懂的表述，向您介绍隐私政策，以便您清晰地了解我们的信息处理方式。\n" +
            "</p>\n" +
            "<p>\n" +
            "    6、将隐私保护融入产品设计：\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们在产品或服务开发的各个环节，综合法律、产品、设计等多方因素，融入隐私保护的理念。\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>\n" +
            "<p>\n" +
            "    本《隐私政策》主要向您说明：\n" +
            "</p>\n" +
            "<p>\n" +
            "    1、我们收集哪些信息\n" +
            "</p>\n" +
            "<p>\n" +
            "    2、我们收集信息的用途\n" +
            "</p>\n" +
            "<p>\n" +
            "    3、您所享有的权利\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们收集的信息\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们根据合法、正当、必要的原则，仅收集实现产品功能所必要的信息。\n" +
            "</p>\n" +
            "<p>\n" +
            "    您在使用我们服务时主动提供的信息\n" +
            "</p>\n" +
            "<p>\n" +
            "    ·您在注册帐户时填写的信息\n" +
            "</p>\n" +
            "<p>\n" +
            "    例如，您在注册帐户时所填写的景区名称、联系人及手机号码、景区营业执照等。\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们的部分服务可能需要您提供特定的个人敏感信息来实现特定功能。\n" +
            "</p>\n" +
            "<p>\n" +
            "    若您选择不提供该类信息，则可能无法正常使用服务中的特定功能，但不影响您使用服务中的其他功能。\n" +
            "</p>\n" +
            "<p>\n" +
            "    若您主动提供您的个人敏感信息，即表示您同意我们按本政策所述目的和方式来处理您的个人敏感信息。\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>\n" +
            "<p>\n" +
            "<b>    我们在您使用服务时获取的信息\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    ·日志信息。当您使用我们的服务时，我们可能会自动收集相关信息并存储为服务日志信息。\n" +
            "</b></p>\n" +
            "</p>\n" +
            "<p>\n" +
            "<b>   1)设备信息\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    在应用出现错误，通过Tencent bugly收集统计错误信息的时候会获取iccid、设备型号、操作系统版本信息。便于清晰定位，分析错误。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    2)软件信息\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    例如，软件的版本号、浏览器类型。为确保操作环境的安全或提供服务所需，我们会收集有关您使用的移动应用和其他软件的信息。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    3)IP地址\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    4)服务日志信息\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    例如，您在使用我们服务时搜索、查看的信息、服务故障信息、引荐网址等信息。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    ·位置信息\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    当您使用与位置有关的服务时，我们可能会记录您设备所在的位置信息，以便为您提供相关服务。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    在您使用服务时，我们可能会通过IP地址 、GPS、WLAN（如 WiFi)或基站等途径获取您的地理位置信息。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    ·相机权限\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    当您需要上传景点或线路的相关图片时，以及发布或者管理商品需要上传商品相关图片时，如您需要拍摄图片上传，则需要获取您的相机权限\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    ·内部存储权限\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    当您需要上传景点或线路的相关图片时，以及发布或者管理商品需要上传商品相关图片时，如您需要选择照片上传，则获取您的SD卡读写的权限，从相册选取照片，并进行裁剪压缩，保存到指定路径后上传。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    在您使用示例导览APP功能或服务过程中，为了优化消息推送的服务体验和质量，我们在消息推送功能内嵌了第三方软件开发工具包（以下简称SDK），第三方SDK会收集您设备的相关信息。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    以下内容为我们向第三方获取的本政策生效时第三方SDK信息收集项说明，内容由SDK所属第三方提供，本政策仅作转述。请注意，对于第三方SDK收集的信息，由第三方承担保密责任，详情请参考第三方隐私保护政策。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    华为推送：由华为技术有限公司提供技术支持，SDK可能读取您的设备信息（包括连接的无线网络设备MAC、无线网络列表、设备MAC地址、网络类型、手机型号、手机序列号、无线网络名称）和位置信息。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    小米推送：由小米科技有限责任公司提供技术支持，SDK可能读取您的手机型号、手机序列号、无线网络名称。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    OPPO推送：由广东欢太科技有限公司提供技术支持，SDK可能读取您的手机型号、手机序列号、无线网络名称。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    阿里云移动推送：由阿里云计算有限公司提供技术支持，SDK可能读取您的设备信息（包括连接的无线网络设备MAC、无线网络列表、设备MAC地址、网络类型、手机型号、手机序列号、无线网络名称）和位置信息。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    腾讯Bugly：日志信息（包括：第三方开发者自定义日志、Logcat 日志以及 APP 崩溃堆栈信息）、设备 ID（包括：androidid 以及 idfv、iccid）、联网信息、系统名称、系统版本以及国家码。\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    集成的第三方插件或SDK\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b >    1、腾讯Bugly\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    功能：用于收集应用使用日志\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b >    收集个人信息字段：日志信息，设备ID、iccid、联网信息、系统名称、系统版本、国家码\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b >    隐私保护说明：<a href=\"https://x5.tencent.com/docs/privacy.html\">https://x5.tencent.com/docs/privacy.html</a>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    2、高德地图 Android SDK\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    功能：地图导航，地理位置展示\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    收集个人信息字段：终端设备唯一标识符（包含IDFV、OAID、IMEI、MEID、IMSI等）、mac地址、操作系统版本、设备品牌及型号、设备配置、运营商类型、应用信息（应用名、应用版本号）等\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    隐私保护说明：<a href=\"https://lbs.amap.com/pages/privacy/\">https://lbs.amap.com/pages/privacy/</a>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    3、阿里云移动推送SDK\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    功能：用于向终端手机用户推送消息\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    收集个人信息字段：网络类型、设备信息（IP地址、设备制造商、设备型号、手机操作系统、应用程序供应商标志符（IDFV）、SIM卡或国际移动用户识别码（IMSI）信息等）\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    隐私保护说明：<a href=\"https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html\">https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html</a>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    <br/>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    4、OPPO推送 Android SDK\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    功能：用于向终端手机用户推送消息\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    收集个人信息字段：网络类型、设备信息（IP地址、设备制造商、设备型号、手机操作系统、应用程序供应商标志符（IDFV）、SIM卡或国际移动用户识别码（IMSI）信息等）\n" +
            "</b></p>\n" +
            "<p>\n" +
            "<b>    隐私保护说明：<a href=\"https://open.oppomobile.com/new/developmentDoc/info?id=10288\">https://open.oppomobile.com/new/developmentDoc/info?id=10288</a>\n" +
            "</b></p>\n" +
            "<p>\n" +
            "    您如何管理自己的信息\n" +
            "</p>\n" +
            "<p>\n" +
            "    您可以在使用我们服务的过程中，访问、修改和删除您提供的注册信息和其他个人信息，也可按照通知指引与我们联系。\n" +
            "</p>\n" +
            "<p>\n" +
            "    您访问、修改和删除个人信息的范围和方式将取决于您使用的具体服务。\n" +
            "</p>\n" +
            "<p>\n" +
            "    例如，若您在使用地理位置相关服务时，希望停止分享您的地理位置信息，您可通过手机定位关闭功能、软硬件服务商及通讯服务提供商的关闭方式停止分享，建议您仔细阅读相关指引。\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>\n" +
            "<p>\n" +
            "    存储信息的地点和期限\n" +
            "</p>\n" +
            "<p>\n" +
            "    存储信息的地点\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们遵守法律法规的规定，将境内收集的用户个人信息存储于境内。\n" +
            "</p>\n" +
            "<p>\n" +
            "    存储信息的期限\n" +
            "</p>\n" +
            "<p>\n" +
            "    一般而言，我们仅为实现目的所必需的最短时间保留您的个人信息。但在下列情况下，我们有可能因需符合法律要求，更改个人信息的存储时间：\n" +
            "</p>\n" +
            "<p>\n" +
            "    ·\n" +
            "</p>\n" +
            "<p>\n" +
            "    为遵守适用的法律法规等有关规定；\n" +
            "</p>\n" +
            "<p>\n" +
            "    ·\n" +
            "</p>\n" +
            "<p>\n" +
            "    为遵守法院判决、裁定或其他法律程序的规定；\n" +
            "</p>\n" +
            "<p>\n" +
            "    ·\n" +
            "</p>\n" +
            "<p>\n" +
            "    为遵守相关政府机关或法定授权组织的要求；\n" +
            "</p>\n" +
            "<p>\n" +
            "    ·\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们有理由确信需要遵守法律法规等有关规定；\n" +
            "</p>\n" +
            "<p>\n" +
            "    ·\n" +
            "</p>\n" +
            "<p>\n" +
            "    为执行相关服务协议或本政策、维护社会公共利益，为保护们的客户、我们或我们的关联公司、其他用户或雇员的人身财产安全或其他合法权益所合理必需的用途。\n" +
            "</p>\n" +
            "<p>\n" +
            "    当我们的产品或服务发生停止运营的情形时，我们将采取例如，推送通知、公告等形式通知您，并在合理的期限内删除或匿名化处理您的个人信息。\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>\n" +
            "<p>\n" +
            "    信息安全\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们为您的信息提供相应的安全保障，以防止信息的丢失、不当使用、未经授权访问或披露。\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>\n" +
            "<p>\n" +
            "账号注销</p>\n" +
            "<p>\n" +
            "您随时可注销此前注册的账户，您可以通过以下方式自行操作：\n" +
            "您可以通过【登入app】-【点击我的】-【修改密码】-【注销账号】；\n" +
            "在注销账户之后，我们将停止为您提供产品或服务并依据您的要求，删除或匿名化您的信息，法律法规另有规定的除外。这也将可能导致您失去对您账户中数据的访问权，请您谨慎操作。</p>\n" +
            "<p>\n" +
            "    联系我们\n" +
            "</p>\n" +
            "<p>\n" +
            "    示例企业\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>\n" +
            "<p>\n" +
            "    官网：<a href=\"https://www.vendor.example\">www.vendor.example</a>\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>\n" +
            "<p>\n" +
            "    电子邮箱：<a href=\"mailto:development@vendor.example\">development@vendor.example</a>\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>\n" +
            "<p>\n" +
            "    变更\n" +
            "</p>\n" +
            "<p>\n" +
            "    我们可能适时修订本政策内容。\n" +
            "</p>\n" +
            "<p>\n" +
            "    示例企业\n" +
            "</p>\n" +
            "<p>\n" +
            "    <br/>\n" +
            "</p>";
    /**
     * Layout resource for this screen. It must contain views with ids tv_title, tv_privacyContent
     * and iv_back, because the binding annotations here refer to them, and a missing required view
     * makes ButterKnife fail during binding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    /**
     * Sets the caption, then parses the markup into a Spanned and installs it. Both bound fields
     * are dereferenced, so if ButterKnife has not bound them yet this throws NullPointerException.
     */
    @Override
    protected void initView() {
        // Overwrites any text the layout gives the title view, so every launch shows the same
        // fixed caption.
        tv_title.setText("隐私协议");
        // Html.fromHtml parses the whole string on every call, on the calling thread. It produces
        // URLSpan objects for the a tags and bold StyleSpans for the b runs, and the returned
        // Spanned lets the text view keep that styling.
        webview.setText(Html.fromHtml(privacyHtml));
        // Without LinkMovementMethod, the URLSpans draw as links but taps do nothing. With it,
        // tapping a link runs the span's click, which sends its URL in an ACTION_VIEW intent, so
        // web addresses open a browser and the mailto address opens a mail app. LinkMovementMethod
        // extends ScrollingMovementMethod, so the view can also scroll the long text itself.
        webview.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Nothing to load, because the whole policy is the constant field above. The text therefore
     * shows without any network call.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * ButterKnife binds this method to the iv_back view. It also overrides
     * View.OnClickListener.onClick, so anything that registers the activity itself as a listener
     * ends up here and closes the screen whatever view v is.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        // finish() removes this activity, so the user returns to whichever screen started it.
        // Nothing needs saving because the screen holds no user input.
        finish();
    }
}
