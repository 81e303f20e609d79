package app.data;

/**
 * One message: category "1", "2", "3" or "6", type "1" for a text or "2" for an image, its id,
 * and message, the text itself or the image's address.
 */
public class ImageItem {
    public String category;
    public String type;
    public String id;
    public String message;
}
