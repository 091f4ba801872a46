/*
 * Tests each ship's extra action on a real Partida between a scripted user and an easy machine.
 * Ana's answers come from the respuestas queue through an overridden view, and what the controller
 * singleton prints lands in mensajes through a view installed before each test. Helpers make a
 * chosen player's board the current turn, read the other board, list a ship type's cells and count
 * the cells that have been shot.
 */
package es.upm.etsisi.fis.model;

import es.upm.etsisi.fis.controller.ControladorPartida;
import es.upm.etsisi.fis.vista.VistaControladoraPartida;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each action runs as in a match: with the turn already passed to the hit ship's owner.
 */
class AccionesNaveTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with empty lists.
     */
    private final List<String> mensajes = new ArrayList<>();
    private final Deque<String> respuestas = new ArrayDeque<>();
    private final Maquina maquina = FactoriaMaquina.creaMaquina("FACIL");
    private final Usuario ana = new Usuario("Ana", new VistaControladoraPartida(new Scanner("")) {
        @Override
        public String seleccionaAccionParaRealizar() {
            // remove throws NoSuchElementException on an empty queue, so a test fails at once if
            // it is asked more than it queued.
            return respuestas.remove();
        }
    });

    @BeforeEach
    void vistaQueGuardaLosMensajes() {
        // The controller is a singleton, so its view is replaced before each test to point at this
        // instance's list.
        ControladorPartida.getInstance(new Scanner("")).setGui(new VistaControladoraPartida(new Scanner("")) {
            @Override
            public void printMessage(String mensaje) {
                mensajes.add(mensaje);
            }
        });
    }

    private Partida partidaConTurnoDe(IJugador dueño) {
        Partida p = new Partida(ana, maquina, new Movimiento());
        // One swap moves the turn to the other board, which then belongs to dueño.
        if (p.getTurno().getPertenece() != dueño) {
            p.swapTurn();
        }
        return p;
    }

    private static Tablero tableroContrario(Partida p) {
        // Swapping twice leaves the turn as it was, so callers see no change.
        p.swapTurn();
        Tablero contrario = p.getTurno();
        p.swapTurn();
        return contrario;
    }

    private static List<int[]> celdasDe(Tablero tablero, Class<? extends Nave> tipo) {
        List<int[]> celdas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (tipo.isInstance(tablero.getNave(i, j))) {
                    celdas.add(new int[]{i, j});
                }
            }
        }
        return celdas;
    }

    private static int disparadas(Tablero tablero) {
        int total = 0;
        for (char[] fila : tablero.getTablero()) {
            // Removing '?' leaves only the cells that were shot; a row "A?I??" counts 2.
            total += new String(fila).replace("?", "").length();
        }
        return total;
    }

    @Test
    void portavionesTocadoContraatacaEnCadaImpacto() {
        Partida p = partidaConTurnoDe(ana);
        Tablero tableroAna = p.getTurno();
        // Ana aims at a cell of the machine's Portaviones, so aplicaTurno returns that ship under
        // the key "Nave".
        int[] celda = celdasDe(tableroContrario(p), Portaviones.class).get(0);
        respuestas.add(celda[0] + " " + celda[1]);
        HashMap<String, Object> salida = p.aplicaTurno();
        // Passes the turn to the machine, owner of the hit ship, as a match would.
        p.swapTurn();
        Nave tocada = (Nave) salida.get("Nave");

        tocada.accionComplementaria(p);
        tocada.accionComplementaria(p);

        // Two calls mean two counterattacks: two shots stored on the machine and two shot cells on
        // Ana's board.
        assertEquals(2, maquina.getMovimientos().size());
        assertEquals(2, disparadas(tableroAna));
    }

    @Test
    void acorazadoDisparaEnCruzDentroDelTableroDosVecesSiSeAcepta() {
        Partida p = partidaConTurnoDe(ana);
        Acorazado acorazado = new Acorazado();
        // N refuses the first call, lower-case s accepts the second aiming at 0 0, and S accepts
        // the third aiming at 9 9; the fourth call must ask nothing, since the queue is empty by
        // then.
        respuestas.addAll(List.of("N", "s", "0 0", "S", "9 9"));

        for (int i = 0; i < 4; i++) {
            acorazado.accionComplementaria(p);
        }

        Tablero tableroMaquina = tableroContrario(p);
        assertTrue(respuestas.isEmpty());
        assertEquals(6, disparadas(tableroMaquina));
        // Each cross is cut to the board: (0,0) hits (0,0), (1,0) and (0,1), and (9,9) hits (9,9),
        // (8,9) and (9,8), six cells in all.
        for (int[] celda : new int[][]{{0, 0}, {1, 0}, {0, 1}, {9, 9}, {8, 9}, {9, 8}}) {
            assertTrue(tableroMaquina.getCasillas()[celda[0]][celda[1]].isImpactada());
        }
    }

    @Test
    void submarinoSeReparaUnaSolaVez() {
        // The machine's board holds the Submarino and is the current turn.
        Partida p = partidaConTurnoDe(maquina);
        List<int[]> celdas = celdasDe(p.getTurno(), Submarino.class);
        int[] celda = celdas.get(0);
        Nave submarino = p.getTurno().getNave(celda[0], celda[1]);

        p.getTurno().impacta(celda);
        submarino.accionComplementaria(p);
        // After the first repair the hit cell counts as unshot again.
        assertEquals(0, disparadas(p.getTurno()));

        p.getTurno().impacta(celda);
        submarino.accionComplementaria(p);
        // The second repair changes nothing, so the cell stays hit.
        assertEquals('I', p.getTurno().getTablero()[celda[0]][celda[1]]);
    }

    @Test
    void patrulleroMuestraUnaVezUnaFilaDelTableroContrario() {
        Partida p = partidaConTurnoDe(maquina);
        // Every cell of the other board holds a Patrullero, so whichever row is shown reads the
        // same.
        for (Casilla[] fila : tableroContrario(p).getCasillas()) {
            for (Casilla casilla : fila) {
                casilla.setContenida(new Patrullero());
            }
        }
        Patrullero patrullero = new Patrullero();

        patrullero.accionComplementaria(p);
        patrullero.accionComplementaria(p);

        // Exactly one message shows the row: the second call shows nothing.
        assertEquals(1, mensajes.stream().filter(m -> m.endsWith("N N N N N N N N N N ")).count());
    }
}
