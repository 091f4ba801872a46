/*
 * Checks which cells each machine level picks on a fixed board with three unknown cells, and that
 * an unknown level name yields no machine.
 */
package es.upm.etsisi.fis.model.algoritmo;

import es.upm.etsisi.fis.model.FactoriaMaquina;
import es.upm.etsisi.fis.model.Maquina;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class AlgoritmoTest {

    /**
     * All water but a hit at (2,2) with one unknown neighbour (2,3), a hit at (7,7) with one
     * unknown neighbour (7,8), and an unknown cell (0,9) next to no hit.
     */
    private static char[][] tablero() {
        char[][] tablero = new char[10][10];
        for (char[] fila : tablero) {
            Arrays.fill(fila, 'A');
        }
        tablero[2][2] = 'I';
        tablero[7][7] = 'I';
        tablero[2][3] = '?';
        tablero[7][8] = '?';
        tablero[0][9] = '?';
        return tablero;
    }

    private static Set<String> elegidas(String nivel) {
        Maquina maquina = FactoriaMaquina.creaMaquina(nivel);
        Set<String> elegidas = new HashSet<>();
        // 200 turns make it very unlikely that a random choice misses one of its options; the
        // board is rebuilt each time, so one turn cannot affect the next.
        for (int i = 0; i < 200; i++) {
            int[] ataque = maquina.realizaTurno(tablero());
            elegidas.add(ataque[0] + "," + ataque[1]);
        }
        return elegidas;
    }

    @Test
    void cadaNivelDisparaConSuAlgoritmo() {
        // FACIL picks among all three unknown cells, including (0,9), which touches no hit.
        assertEquals(Set.of("2,3", "7,8", "0,9"), elegidas("FACIL"));
        // NORMAL picks only the unknown cells next to a hit.
        assertEquals(Set.of("2,3", "7,8"), elegidas("NORMAL"));
        // DIFICIL picks only (2,3) of the two cells next to a hit.
        assertEquals(Set.of("2,3"), elegidas("DIFICIL"));
        // MEDIO is not a level name the factory knows, so it returns null.
        assertNull(FactoriaMaquina.creaMaquina("MEDIO"));
    }
}
