package unnamed;

/** One sticker placed on the canvas. */
public class StickerItem {
}
