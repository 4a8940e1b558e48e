// Stand-in for top.zibin.luban.OnCompressListener (no registry serves it).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    /** size is the compressed file's length in KB. */
    void onSuccess(File file, int size);

    void onError(Throwable e);
}
