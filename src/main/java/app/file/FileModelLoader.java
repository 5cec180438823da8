/*
 * Glide ResourceDecoder that passes a File through undecoded, wrapping it in FileDataFetcher.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {

    /**
     * Width, height and options are ignored, so the same file comes back at any requested size.
     */
    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileDataFetcher(file);
    }

    /**
     * Returning true accepts every file, including ones that do not exist.
     */
    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }
}
