package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * UploadApi, and the files themselves at the image, file and video server addresses that login hands
 * out (APP_URL + {@link #PREFIX} + a file's path). Seed: upload.files, rows {id, path, name} with a
 * text served as the file (seeded documents) or a color (RRGGBB; width, height) drawn as a PNG
 * (seeded pictures); uploads are added there with their bytes.
 */
public class UploadArea extends Area {

    /** where the files are served: imageServer, fileServer and red5Server of the login info */
    static final String PREFIX = "upload/";

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("picServerCtrl/uploadPicture", this::uploadPicture);
        r.post("app/libMaterial/addMaterialImp", this::uploadKnowledgeFile);
        r.openPrefix(PREFIX, this::serve);
    }

    /** upload.files */
    public static List<Map<String, Object>> files() {
        return Store.table("upload", "files");
    }

    /**
     * Keeps an uploaded file and returns its row: id, path (relative to the file server), name, size,
     * contentType, body (what the upload was for), userId.
     */
    public static Map<String, Object> store(Request.Part part, int body, Long userId) {
        List<Map<String, Object>> files = files();
        long id = Store.nextId(files);
        String name = part.filename;
        int dot = name.lastIndexOf('.');
        String path = "f" + id + (dot >= 0 ? name.substring(dot).toLowerCase() : "");
        Map<String, Object> row = Reply.obj("id", id, "path", path, "name", name, "size", (long) part.data.length,
                "contentType", part.contentType, "body", body, "userId", userId, "bytes", part.data);
        files.add(row);
        return row;
    }

    /** UploadApi.uploadPicture: part "pictureFile"; body 1 avatar, 3 training, 4 work; type 1-4 (image, audio, video, other). */
    private Object uploadPicture(Request req) {
        Request.Part part = req.file("pictureFile");
        if (part == null && !req.files().isEmpty()) {
            part = req.files().get(0);
        }
        if (part == null || part.data.length == 0) {
            return Reply.fail("上传文件为空");
        }
        Map<String, Object> row = store(part, req.integer("body", 0), req.userId());
        String path = (String) row.get("path");
        int type = req.integer("type", 1);
        return Reply.ok(Reply.obj(
                "imagePath", path,
                "netWorkPath", BackendServer.baseUrl() + PREFIX + path,
                "fileSize", row.get("size"),
                "thumImage", type == 1 ? path : null), "上传成功");
    }

    /** UploadApi.uploadKnowledgeFile: part "file"; the result is the new file's id. */
    private Object uploadKnowledgeFile(Request req) {
        Request.Part part = req.file("file");
        if (part == null || part.data.length == 0) {
            return Reply.fail("上传文件为空");
        }
        return Reply.ok(store(part, 2, req.userId()).get("id"), "上传成功");
    }

    /** The image as PNG bytes. */
    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A stored file (uploaded, or seeded with a text) by its path. */
    private Object serve(Request req) throws IOException {
        String path = req.path().substring(PREFIX.length()).replaceFirst("^/+", "");
        Map<String, Object> row = Store.find(files(), "path", path);
        if (row == null) {
            return Reply.status(404, "no such file: " + path);
        }
        byte[] bytes = (byte[]) row.get("bytes");
        if (bytes == null && row.get("color") != null) {
            BufferedImage image = new BufferedImage(integer(row.get("width"), 750), integer(row.get("height"), 300),
                    BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(Integer.parseInt(str(row.get("color")), 16)));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            bytes = png(image);
        } else if (bytes == null) {
            bytes = String.valueOf(row.get("text")).getBytes(StandardCharsets.UTF_8);
        }
        String type = str(row.get("contentType"));
        if (isEmpty(type) || type.startsWith("multipart/") || type.equals("application/octet-stream")) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        return Reply.bytes(bytes, type == null ? "application/octet-stream" : type);
    }
}
