/*
 * A Runnable that does all its work on whichever thread calls run: it builds a d_2 from the
 * context, passes the list from its g() and the context to c_2.c, and sends that result to the
 * callback.
 */
package app.imagepicker.task;

import android.content.Context;

import callback.ImageLoadCallback;

import com.lcw.library.imagepicker.loader.c_2;
import com.lcw.library.imagepicker.loader.d_2;

import java.util.ArrayList;

public class FolderLoadTask implements Runnable{

    private ImageLoadCallback callback;
    private d_2 folderLoader;
    private Context context;

    public FolderLoadTask(Context context,ImageLoadCallback callBack) {
        this.context = context;
        this.callback = callBack;
        folderLoader = new d_2(context);
    }

    @Override
    public void run() {
        // Starting from an empty list means c_2.c never receives null here.
        ArrayList list = new ArrayList<>();
        if(folderLoader != null){
            list = folderLoader.g();
        }
        // With a null callback, run still does the loading but reports nothing.
        if(callback != null){
            callback.onLoadFinished(c_2.c(context,list));
        }
    }
}
