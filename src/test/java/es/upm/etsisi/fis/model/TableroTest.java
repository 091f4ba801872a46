/*
 * Shoots at a board that Tablero fills itself and checks the replies and marks for water, a hit
 * and the sinking of its two-cell Patrullero, then that a live ship remains until every ship cell
 * has been hit.
 */
package es.upm.etsisi.fis.model;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TableroTest {

    @Test
    void losDisparosMarcanAguaTocadoYHundidoHastaQueNoQuedanNaves() {
        Tablero tablero = new Tablero(null);
        List<int[]> patrullero = new ArrayList<>();
        List<int[]> resto = new ArrayList<>();
        int[] agua = null;
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                Nave nave = tablero.getNave(i, j);
                if (nave == null) {
                    // Keeps the last empty cell found; any water cell serves.
                    agua = new int[]{i, j};
                } else {
                    (nave instanceof Patrullero ? patrullero : resto).add(new int[]{i, j});
                }
            }
        }

        assertEquals("AGUA :(", tablero.impacta(agua));
        assertEquals("TOCADO!!", tablero.impacta(patrullero.get(0)));
        char[][] vista = tablero.getTablero();
        assertEquals('A', vista[agua[0]][agua[1]]);
        assertEquals('I', vista[patrullero.get(0)[0]][patrullero.get(0)[1]]);
        // A cell not yet shot still shows '?'.
        assertEquals('?', vista[patrullero.get(1)[0]][patrullero.get(1)[1]]);

        assertEquals("HUNDIDO!!!! Patrullero", tablero.impacta(patrullero.get(1)));
        vista = tablero.getTablero();
        // Sinking marks both cells H, the one hit earlier included.
        assertArrayEquals(new char[]{'H', 'H'}, new char[]{
                vista[patrullero.get(0)[0]][patrullero.get(0)[1]], vista[patrullero.get(1)[0]][patrullero.get(1)[1]]});
        // The other ships are still afloat.
        assertTrue(tablero.tieneNaveViva());

        for (int[] celda : resto) {
            tablero.impacta(celda);
        }
        // Once every remaining ship cell has been hit, no live ship is left.
        assertFalse(tablero.tieneNaveViva());
    }
}
