/*
 * Runs SystemaDeBarcos.main and parses its output, a ship name line ending in a colon followed by
 * one cell per line. It checks four ships of sizes 4, 3, 3 and 2, every cell inside the 10x10
 * board, no shared cell and each ship in a straight line.
 */
package es.upm.etsisi.fis.model;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SystemaDeBarcosTest {

    @Test
    void mainMuestraCuatroNavesEnLineaDentroDelTableroSinSolaparse() {
        PrintStream out = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
            SystemaDeBarcos.main(new String[0]);
        } finally {
            System.setOut(out);
        }

        Map<String, TreeSet<Integer>> naves = new HashMap<>();
        Set<Integer> todas = new HashSet<>();
        String nave = null;
        for (String linea : salida.toString(StandardCharsets.UTF_8).split("\n")) {
            if (linea.endsWith(":")) {
                nave = linea.substring(0, linea.length() - 1);
                naves.put(nave, new TreeSet<>());
            } else {
                // A line such as "[3, 4]" loses its brackets and spaces and splits into row 3 and
                // column 4.
                String[] celda = linea.replaceAll("[\\[\\] ]", "").split(",");
                int fila = Integer.parseInt(celda[0]);
                int columna = Integer.parseInt(celda[1]);
                assertTrue(fila >= 0 && fila < 10 && columna >= 0 && columna < 10);
                // Cells are coded as row*10+column, so (3,4) becomes 34.
                naves.get(nave).add(fila * 10 + columna);
                todas.add(fila * 10 + columna);
            }
        }

        Map<String, Integer> tamaños = new HashMap<>();
        naves.forEach((nombre, celdas) -> tamaños.put(nombre, celdas.size()));
        assertEquals(Map.of("Portaviones", 4, "Acorazado", 3, "Submarino", 3, "Patrullero", 2), tamaños);
        // Twelve distinct cells equal 4+3+3+2, so no two ships overlap.
        assertEquals(12, todas.size());
        for (TreeSet<Integer> celdas : naves.values()) {
            // Gap between the two lowest codes: 10 for a vertical ship, 1 for a horizontal one.
            int paso = celdas.higher(celdas.first()) - celdas.first();
            // A step of 1 must stay in one row; codes 8, 9, 10 have step 1 but run from row 0 into
            // row 1.
            assertTrue(paso == 10 || paso == 1 && celdas.first() / 10 == celdas.last() / 10);
            // The last code must be first plus step times (size - 1), so 34, 44, 54 ends at
            // 34+10*2 with no gaps.
            assertEquals(celdas.first() + paso * (celdas.size() - 1), (int) celdas.last());
        }
    }
}
