/*
 * Drives the whole program end to end with a scripted player. One test swaps System.in, out and
 * err for in-memory streams, runs Main in the same JVM, and checks the level error, the fleet
 * listing, the pauses, the shot echo, the victory line and the final score. The other test runs
 * Main in a child JVM with the debug environment variable set and counts the ship listings. Both
 * feed the same input from entrada.
 */
package es.upm.etsisi.fis;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MainTest {

    /**
     * The player's answers: a wrong level, then a lower-case one, then every cell twice in row
     * order, each behind blank lines that the pauses and the action questions take (a blank
     * refuses an action, and a cell prompt that gets one asks again).
     */
    private static String entrada() {
        StringBuilder sb = new StringBuilder("Ana\nmedio\nfacil\n");
        for (int vuelta = 0; vuelta < 2; vuelta++) {
            for (int celda = 0; celda < 100; celda++) {
                // Row is celda / 10 and column is celda % 10, so cell 37 becomes "3 7".
                sb.append("\n\n\n\n").append(celda / 10).append(' ').append(celda % 10).append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    void partidaContraLaMaquinaHastaLaPuntuacion() {
        InputStream in = System.in;
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        ByteArrayOutputStream errores = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(entrada().getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
            System.setErr(new PrintStream(errores, true, StandardCharsets.UTF_8));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
            System.setErr(err);
        }
        String texto = salida.toString(StandardCharsets.UTF_8);
        String textoErrores = errores.toString(StandardCharsets.UTF_8);

        // With limit -1, split keeps trailing empty pieces, so pieces minus one is the exact
        // number of matches, even when the message ends the text.
        assertEquals(1, textoErrores.split("Selección incorrecta de nivel", -1).length - 1);
        assertTrue(textoErrores.contains("Casilla incorrecta"));
        assertTrue(texto.contains("- Una Patrullera de 2 casillas"));
        assertTrue(texto.contains("- Un Submarino de 3 Casillas"));
        assertTrue(texto.contains("Presiona Enter para continuar..."));
        assertTrue(texto.contains("Jugada-> fila:0 columna:0  "));
        assertTrue(texto.contains("Victoria -> "));
        // (?s) lets .* cross line breaks; the score line must end the output, allowing a minus
        // sign and trailing whitespace.
        assertTrue(texto.matches("(?s).*Puntuación de Ana: -?\\d+\\s*"));
    }

    @Test
    void modoDebugMuestraLasNavesDeCadaTablero() throws Exception {
        // Finds the directory or jar holding the compiled Main, so the child JVM gets the same
        // classes.
        String clases = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", clases, Main.class.getName());
        // Java cannot set an environment variable of the running JVM, so debug mode is tested in
        // its own process.
        pb.environment().put("debug", "true");
        // Discarding stderr stops a full error pipe from blocking the child.
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        Process proceso = pb.start();
        proceso.getOutputStream().write(entrada().getBytes(StandardCharsets.UTF_8));
        // Closing stdin marks the end of input, so the child does not wait for more.
        proceso.getOutputStream().close();
        // readAllBytes returns only when the child closes its output.
        String texto = new String(proceso.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

        assertEquals(0, proceso.waitFor());
        // The leading newline means only a header on its own line counts; one is expected per
        // board.
        assertEquals(2, texto.split("\nPortaviones:\n", -1).length - 1);
        assertTrue(texto.contains("Victoria -> "));
    }
}
