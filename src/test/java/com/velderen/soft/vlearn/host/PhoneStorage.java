/*
 * Copies a seed folder onto the emulated shared storage and serves it as the media provider.
 * Picture rows are built on each query by walking the storage for files with an image suffix. Row
 * ids are handed out lazily, in the order that query, insert or scan_file first sees a path. They
 * are kept in an in-memory map that openFile, delete and single-row queries search back by id.
 * mount must run before the content resolver is used, since it is what registers this provider.
 */
package com.velderen.soft.vlearn.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * The phone's shared storage and its media store. At boot the files of the folder that the setting stub.storage.dir
 * names are copied onto the storage (Environment.getExternalStorageDirectory(), in their folders). The media store
 * (content://media) lists the pictures found there, newest first, each folder an album; a picture inserted into it
 * is written under Pictures.
 */
public class PhoneStorage extends ContentProvider {

    /**
     * Compared against the lower-cased file name, so "IMG.JPG" counts as a picture; a full query
     * never lists a file without one of these suffixes.
     */
    private static final String[] PICTURES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    /** Row ids of the pictures, given as they are first seen. */
    private final Map<String, Long> mIds = new HashMap<>();

    /**
     * Files.walk yields each directory before its contents, so createDirectories has run before a
     * file is copied into it. Without the setting, or when it is not a directory, nothing is
     * copied but the provider is still registered.
     */
    static void mount() {
        File storage = Environment.getExternalStorageDirectory();
        String from = System.getProperty("stub.storage.dir");
        if (from != null && new File(from).isDirectory()) {
            Path source = new File(from).toPath();
            try (Stream<Path> files = Files.walk(source)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    // Example: source /seed and file /seed/DCIM/a.jpg give DCIM/a.jpg under the
                    // storage; the source itself relativizes to an empty path, which resolves to
                    // the storage root.
                    Path to = storage.toPath().resolve(source.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(to);
                    } else {
                        // Replacing lets a later mount onto the same storage overwrite earlier
                        // copies instead of failing on an existing file.
                        Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            } catch (IOException e) {
                // Any copy failure aborts boot as an unchecked exception.
                throw new IllegalStateException(e);
            }
        }
        Robolectric.setupContentProvider(PhoneStorage.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // Nothing to prepare: the only state is the id map, which fills lazily.
        return true;
    }

    /**
     * Ids start at 1 and rise by one per new absolute path: the first file seen gets 1, the next
     * 2, and a repeated path gets its old id. No shown code removes an entry, so size()+1 is
     * always unused.
     */
    private long id(File file) {
        Long id = mIds.get(file.getAbsolutePath());
        if (id == null) {
            id = mIds.size() + 1L;
            mIds.put(file.getAbsolutePath(), id);
        }
        return id;
    }

    /**
     * Linear reverse lookup. A path whose file was deleted still maps, so the File returned may
     * not exist. An unknown id throws, which query and delete treat as no row and openFile passes
     * on.
     */
    private File file(Uri uri) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        for (Map.Entry<String, Long> entry : mIds.entrySet()) {
            // The Long is unboxed, so values are compared, not references.
            if (entry.getValue() == id) {
                return new File(entry.getKey());
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    private static boolean picture(File file) {
        for (String ext : PICTURES) {
            if (file.getName().toLowerCase().endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first. listFiles gives null for a non-directory or unreadable folder, and the loop
     * condition then adds nothing. Order here is whatever listFiles returns; query sorts
     * afterwards.
     */
    private static void collect(File dir, List<File> into) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                collect(files[i], into);
            } else if (picture(files[i])) {
                into.add(files[i]);
            }
        }
    }

    /** The pictures (or the file of the row that the uri's id names) in the columns asked for, newest first. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> pictures = new ArrayList<>();
        // Example: .../images/media/3 asks for one row; .../images/media asks for all pictures.
        // Selection, its arguments and sortOrder are ignored.
        boolean one = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
        if (one) {
            // the row of a file seen before (listed, inserted or scanned), also one not written yet
            try {
                pictures.add(file(uri));
            } catch (FileNotFoundException e) {
                // no such row
            }
        } else {
            // Ids are assigned as a side effect of the row loop below, so on the first full query
            // the newest picture gets id 1.
            collect(Environment.getExternalStorageDirectory(), pictures);
        }
        // Sorted oldest first, then by name, and the whole order is reversed: newest first, and
        // among equal times the alphabetically later name comes first (b.jpg before a.jpg).
        pictures.sort(java.util.Comparator.comparingLong(File::lastModified).thenComparing(File::getName).reversed());
        // With no projection the cursor holds only _ID and DATA.
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File picture : pictures) {
            long id = id(picture);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // A column this provider does not know gets null.
                row[i] = column(columns[i], picture, id);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /**
     * DATE columns are in seconds (5500 ms gives 5). BUCKET_ID is the hash of the parent folder's
     * path, so pictures in one folder share an album id, and BUCKET_DISPLAY_NAME is that folder's
     * name.
     */
    private static Object column(String name, File picture, long id) {
        switch (name) {
            case MediaStore.Images.Media._ID:
                return id;
            case MediaStore.Images.Media.DATA:
                return picture.getAbsolutePath();
            case MediaStore.Images.Media.DISPLAY_NAME:
            case MediaStore.Images.Media.TITLE:
                return picture.getName();
            case MediaStore.Images.Media.SIZE:
                return picture.length();
            case MediaStore.Images.Media.BUCKET_ID:
                return picture.getParentFile().getAbsolutePath().hashCode();
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                return picture.getParentFile().getName();
            case MediaStore.Images.Media.DATE_ADDED:
            case MediaStore.Images.Media.DATE_MODIFIED:
                return picture.lastModified() / 1000;
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports this type, whatever the file is.
        return "image/jpeg";
    }

    /** A new picture file under Pictures, named by the values' display name or title. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A display name is used as given, with no suffix added; otherwise TITLE plus ".jpg";
        // otherwise "IMG_" plus the current milliseconds plus ".jpg". Example: TITLE "shot" gives
        // Pictures/shot.jpg.
        String name = values.getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        if (name == null) {
            name = (values.getAsString(MediaStore.Images.Media.TITLE) != null
                    ? values.getAsString(MediaStore.Images.Media.TITLE) : "IMG_" + System.currentTimeMillis()) + ".jpg";
        }
        // Always under Pictures of the storage, whatever the uri or other values say.
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        try {
            file.getParentFile().mkdirs();
            // createNewFile leaves an existing file untouched, so inserting the same name twice
            // yields the same file and, through id(), the same id.
            file.createNewFile();
        } catch (IOException e) {
            // The caller gets null when the file cannot be created.
            return null;
        }
        // The id comes from the shared map, so openFile can later find this still-empty file to
        // write into.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id(file));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is parsed as ContentResolver modes are, e.g. "w" or "rw"; the uri's id must
        // already be in the map.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and always reports one row.
        return 1;
    }

    /**
     * MediaStore.scanFile (the system calls it when an app before SDK 30 hands a camera a file Uri to write): the
     * file's row.
     */
    @Override
    public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
        android.os.Bundle out = new android.os.Bundle();
        // Any other method returns an empty bundle. The arg is a file path; it gets an id if new,
        // and a Files uri carrying it is returned under EXTRA_STREAM.
        if ("scan_file".equals(method)) {
            out.putParcelable(android.content.Intent.EXTRA_STREAM,
                    ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id(new File(arg))));
        }
        return out;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            // The id stays mapped after the file is gone. Returns 0 for an unknown id or a failed
            // delete.
            return file(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
}
