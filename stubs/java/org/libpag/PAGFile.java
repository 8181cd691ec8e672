/*
 * Stand-in for libpag (org.libpag). The served com.tencent.tav:libpag renders through a native
 * library that the JVM cannot load, so this reads only the head of the project's placeholder .pag
 * files: "PAG", a version byte, the number of replaceable image layers, the number of text layers.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class PAGFile {
    private final PAGImage[] images;
    private final String[] texts;

    private PAGFile(int numImages, int numTexts) {
        images = new PAGImage[numImages];
        texts = new String[numTexts];
        Arrays.fill(texts, "");
    }

    /** Null when the asset is missing or is no PAG file. */
    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            byte[] head = new byte[6];
            new DataInputStream(in).readFully(head);
            if (head[0] != 'P' || head[1] != 'A' || head[2] != 'G') {
                return null;
            }
            return new PAGFile(head[4] & 0xFF, head[5] & 0xFF);
        } catch (IOException e) {
            return null;
        }
    }

    public int numImages() {
        return images.length;
    }

    public int numTexts() {
        return texts.length;
    }

    public void replaceImage(int editableIndex, PAGImage image) {
        if (editableIndex >= 0 && editableIndex < images.length) {
            images[editableIndex] = image;
        }
    }

    /** A copy of the text layer's data, or null for no such layer. */
    public PAGText getTextData(int editableIndex) {
        if (editableIndex < 0 || editableIndex >= texts.length) {
            return null;
        }
        PAGText text = new PAGText();
        text.text = texts[editableIndex];
        return text;
    }

    public void replaceText(int editableIndex, PAGText text) {
        if (editableIndex >= 0 && editableIndex < texts.length && text != null) {
            texts[editableIndex] = text.text;
        }
    }

    /** The placeholder files carry no sound. */
    public byte[] audioBytes() {
        return null;
    }
}
