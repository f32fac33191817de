/*
 * Keeps the speed test history as one serialized list in the app's private file. load gives null
 * before the first save or after clear, save replaces the whole file, and read or write errors
 * surface as IllegalStateException.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

//历史记录的存取，保存在应用的私有文件中
class HistoryStore {
    private static final String FILE_NAME = "history";

    /**
     * The stored records in the order they were saved, or null when nothing is stored.
     */
    @SuppressWarnings("unchecked")
    static List<SpeedRecord> load(Context context) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(FILE_NAME))) {
            return (List<SpeedRecord>) in.readObject();
        } catch (FileNotFoundException e) {
            // No file yet, or it was cleared: callers get null, not an empty list.
            return null;
        } catch (IOException | ClassNotFoundException e) {
            // A damaged or unreadable file is not treated as empty; it throws.
            throw new IllegalStateException(e);
        }
    }

    static void save(List<SpeedRecord> records, Context context) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE))) {
            // The file always holds an ArrayList, whatever List type the caller passes.
            out.writeObject(new ArrayList<>(records));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void clear(Context context) {
        context.deleteFile(FILE_NAME);
    }
}
