/*
 * STAND-IN for ML Kit's text recognizer, whose engine (Play services or native code) can't run on this
 * host: it hands the image's bytes to Debian's tesseract OCR (packages tesseract-ocr and
 * tesseract-ocr-tur), run as a process on a background thread, and gives its text in a Task of the
 * served play-services-tasks. A failed run fails the task.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TextRecognizer {
    static final Executor ARKA = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "tesseract");
        t.setDaemon(true);
        return t;
    });
    final String dil;

    TextRecognizer(String dil) {
        this.dil = dil;
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(ARKA, () -> {
            // An empty page_separator keeps tesseract's trailing form feed out of the text.
            Process p = new ProcessBuilder("tesseract", "stdin", "stdout", "-l", dil, "-c", "page_separator=").start();
            try (OutputStream o = p.getOutputStream()) {
                o.write(image.bytes);
            }
            String metin = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            String hata = new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("tesseract: " + hata.trim());
            // ML Kit gives the blocks' lines one a line: tesseract's blank lines between paragraphs go
            return new Text(metin.trim().replaceAll("\n\\s*\n", "\n"));
        });
    }
}
