/*
 * Feeds realizaTurno four bad lines before a good one and checks that it returns the good cell
 * with one error per bad line.
 */
package es.upm.etsisi.fis.model;

import es.upm.etsisi.fis.vista.VistaControladoraPartida;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class UsuarioTest {

    @Test
    void pideFilaYColumnaDeCeroANueveHastaQueLasRecibe() {
        List<String> errores = new ArrayList<>();
        // Rejected: "x", "10 3" (a two-digit row), "3" (one number) and the empty line; "3 4" is
        // accepted.
        Usuario ana = new Usuario("Ana", new VistaControladoraPartida(new Scanner("x\n10 3\n3\n\n3 4\n")) {
            @Override
            public void printError(String mensaje) {
                errores.add(mensaje);
            }
        });

        assertArrayEquals(new int[]{3, 4}, ana.realizaTurno(new char[10][10]));
        assertEquals(4, errores.size());
    }
}
