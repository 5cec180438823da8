/*
 * Logs each HTTP call twice: before sending, it logs the method and URL; after the response
 * arrives, it logs the status code, URL, request body length and the full response body as text.
 * The request body is written into a temporary buffer so its text can be measured. The response
 * body is fully buffered and then read through a clone, so the bytes stay unconsumed for
 * Retrofit's converter further up the chain.
 */
package com.seldator.cxj.merchant.workManager.collect.model;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import com.seldator.ble.merchant.utils.LogUtil;

public class LoggingInterceptor implements Interceptor {

    /**
     * Default charset, used whenever a body's content type does not name one.
     */
    private final Charset charset;

    {
        charset = Charset.forName("UTF-8");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        String requestBodyStr="";
        Request request = chain.request();
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            // Writing the body into a Buffer is how its bytes become readable here; only the
            // length of the decoded string, in characters, is logged.
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);

            // charset(charset) returns the content type's own charset if it declares one, and
            // UTF-8 otherwise.
            Charset requestCharset = requestBody.contentType() != null ? requestBody.contentType().charset(charset) : charset;
            requestBodyStr = requestBuffer.readString(requestCharset);
        }
        LogUtil.log("cz","发送请求: method："
                +request.method()+"\nurl："+request.url());

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);


        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body
        Buffer buffer = source.buffer();

        Charset responseCharset = charset;
        MediaType responseContentType = responseBody.contentType();
        if (responseContentType != null) {
            // If the declared charset is not supported, the exception is caught and
            // responseCharset keeps UTF-8, so logging does not abort the call.
            try {
                responseCharset = responseContentType.charset(charset);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        // Reading a clone leaves the original buffer intact; reading the buffer itself would drain
        // it and leave the caller an empty body.
        String responseBodyStr = buffer.clone().readString(responseCharset);
        LogUtil.log("cz","收到响应: code:" + response.code()
                +"\n请求url："+response.request().url()
                +"\n请求body长度"+requestBodyStr.length()
                +"\nResponse: " + responseBodyStr);
        return response;
    }

}
