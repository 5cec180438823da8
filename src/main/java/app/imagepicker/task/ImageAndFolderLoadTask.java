/*
 * A Runnable that does all its work on whichever thread calls run, combining both loaders. It
 * builds a b_2 and a d_2 from the same context, calls g() on each in turn, and passes both lists
 * with the context to c_2.b. The single result goes to the callback's onLoadFinished.
 */
package app.imagepicker.task;

import android.content.Context;

import callback.ImageLoadCallback;

import com.lcw.library.imagepicker.loader.b_2;
import com.lcw.library.imagepicker.loader.c_2;
import com.lcw.library.imagepicker.loader.d_2;

import java.util.ArrayList;

public class ImageAndFolderLoadTask implements Runnable{

    private ImageLoadCallback callback;
    private b_2 imageLoader;
    private d_2 folderLoader;
    private Context context;

    public ImageAndFolderLoadTask(Context context, ImageLoadCallback callBack) {
        this.context = context;
        this.callback = callBack;
        imageLoader = new b_2(context);
        folderLoader = new d_2(context);
    }

    @Override
    public void run() {
        // Both lists start empty so c_2.b never receives null for either argument.
        ArrayList list = new ArrayList<>();
        ArrayList imageItems = new ArrayList<>();
        if(imageLoader != null){
            imageItems = imageLoader.g();
        }
        if(folderLoader != null){
            list = folderLoader.g();
        }
        if(callback != null){
            // The b_2 list is passed before the d_2 list; swapping them would still compile
            // because both are raw ArrayLists.
            callback.onLoadFinished(c_2.b(context,imageItems,list));
        }
    }
}
