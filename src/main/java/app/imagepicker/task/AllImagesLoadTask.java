/*
 * A Runnable that does all its work on whichever thread calls run: it builds a b_2 from the
 * context, passes the list from its g() and the context to c_2.a, and sends that result to the
 * callback.
 */
package app.imagepicker.task;

import android.content.Context;

import callback.ImageLoadCallback;

import com.lcw.library.imagepicker.loader.b_2;
import com.lcw.library.imagepicker.loader.c_2;

import java.util.ArrayList;

public class AllImagesLoadTask implements Runnable{

    private ImageLoadCallback callback;
    private b_2 imageLoader;
    private Context context;

    public AllImagesLoadTask(Context context,ImageLoadCallback callBack) {
        this.context = context;
        this.callback = callBack;
        imageLoader = new b_2(context);
    }

    @Override
    public void run() {
        // Starting from an empty list means c_2.a never receives null here.
        ArrayList list = new ArrayList<>();
        if(imageLoader != null){
            list = imageLoader.g();
        }
        // With a null callback, run still does the loading but reports nothing.
        if(callback != null){
            callback.onLoadFinished(c_2.a(context,list));
        }
    }
}
