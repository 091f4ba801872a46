/*
 * Plays a whole match between two machines with pauses off and checks each score against the
 * symbols on the final boards printed to standard output. The boards are read from the last ten
 * lines and the winner from the line fourteen from the end. It also checks that every stored shot
 * is a separate object from the template and carries the match id of its player's first score.
 */
package es.upm.etsisi.fis.controller;

import es.upm.etsisi.fis.model.FactoriaMaquina;
import es.upm.etsisi.fis.model.IMovimiento;
import es.upm.etsisi.fis.model.Maquina;
import es.upm.etsisi.fis.model.Movimiento;
import es.upm.etsisi.fis.model.Puntuacion;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

class ControladorPartidaTest {

    private static long puntos(char simbolo) {
        // Points per cell: H 5, I 2, A -1, anything else 0; a sunk two-cell Patrullero plus two
        // misses gives 5+5-1-1 = 8.
        return simbolo == 'H' ? 5 : simbolo == 'I' ? 2 : simbolo == 'A' ? -1 : 0;
    }

    /**
     * The last ten lines are the final boards: the winner's on the left, holding the loser's hits,
     * and the loser's on the right, holding the winner's.
     */
    @Test
    void dosMaquinasSinEsperaPuntuanCadaUnaSusAciertosYGuardanSusDisparos() {
        Maquina j1 = FactoriaMaquina.creaMaquina("NORMAL");
        Maquina j2 = FactoriaMaquina.creaMaquina("DIFICIL");
        Movimiento plantilla = new Movimiento();
        PrintStream out = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
            // Nothing to read: a pause would throw.
            ControladorPartida.getInstance(new Scanner("")).crearPartida(j1, j2, new Puntuacion(), plantilla, false);
        } finally {
            System.setOut(out);
        }
        String[] lineas = salida.toString(StandardCharsets.UTF_8).split("\n");
        long aciertosPerdedor = 0;
        long aciertosGanador = 0;
        // Both boards share each line: the left board's symbols start at index 2 and the right
        // board's at 30, one every two characters, so column 9 of the right board is at 48.
        for (int i = lineas.length - 10; i < lineas.length; i++) {
            for (int j = 0; j < 10; j++) {
                aciertosPerdedor += puntos(lineas[i].charAt(2 + 2 * j));
                aciertosGanador += puntos(lineas[i].charAt(30 + 2 * j));
            }
        }
        // If the line fourteen from the end does not name j1, j2 is taken as the winner.
        Maquina ganador = lineas[lineas.length - 14].equals("Victoria -> " + j1.getNombre()) ? j1 : j2;
        Maquina perdedor = ganador == j1 ? j2 : j1;

        // The winner's score is 20 above the points for its hits, which are counted on the loser's
        // board on the right.
        assertEquals(aciertosGanador + 20, ganador.getPuntuaciones().get(0).getPuntos());
        assertEquals(aciertosPerdedor, perdedor.getPuntuaciones().get(0).getPuntos());
        for (Maquina jugador : new Maquina[]{j1, j2}) {
            Long partidaId = ((Puntuacion) jugador.getPuntuaciones().get(0)).getPartidaId();
            assertFalse(jugador.getMovimientos().isEmpty());
            for (IMovimiento movimiento : jugador.getMovimientos()) {
                // assertNotSame compares identity, so each stored shot must be a clone rather than
                // the template.
                assertNotSame(plantilla, movimiento);
                assertEquals(partidaId, ((Movimiento) movimiento).getPartidaId());
            }
        }
    }
}
