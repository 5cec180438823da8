package app.config;

/**
 * 构建配置常量
 */
public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.seldator.cxj.merchant";
  public static final String buildType = "release";
  public static final int versionCode = 113;
  public static final String versionName = "1.2.3.3";
}
