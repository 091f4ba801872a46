/*
 * Runs a console game between two players from creation to scoring, through one shared instance
 * that the ship classes reach via getInstance(). The game loop asks Partida for each shot, prints
 * the result through the view and passes the turn. It then lets the ship at the attacked cell run
 * its extra action, which calls back into one of the four action methods here while the turn
 * belongs to that ship's owner. When a player has no ship left, each player receives a score
 * record copied from a template IPuntuacion.
 */
package es.upm.etsisi.fis.controller;

import es.upm.etsisi.fis.model.FactoriaMaquina;
import es.upm.etsisi.fis.model.IAcorazado;
import es.upm.etsisi.fis.model.IJugador;
import es.upm.etsisi.fis.model.IMovimiento;
import es.upm.etsisi.fis.model.IPatrullero;
import es.upm.etsisi.fis.model.IPuntuacion;
import es.upm.etsisi.fis.model.ISubmarino;
import es.upm.etsisi.fis.model.Maquina;
import es.upm.etsisi.fis.model.Nave;
import es.upm.etsisi.fis.model.Partida;
import es.upm.etsisi.fis.model.TBarcoAccionComplementaria;
import es.upm.etsisi.fis.vista.VistaControladoraPartida;

import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

public class ControladorPartida {

    /**
     * Bonus added only to the winner's score, on top of the points counted on the loser's board.
     */
    private static final long VICTORIA = 20;
    private static ControladorPartida instance;

    private VistaControladoraPartida gui;

    private ControladorPartida(Scanner scaner) {
        gui = new VistaControladoraPartida(scaner);
    }

    /**
     * Creates the instance on the first call only; a Scanner passed on any later call is ignored.
     */
    public static ControladorPartida getInstance(Scanner scaner) {
        if (instance == null) {
            instance = new ControladorPartida(scaner);
        }
        return instance;
    }

    /**
     * The ship classes call this, so getInstance(Scanner) must run before any game starts;
     * otherwise this throws a RuntimeException.
     */
    public static ControladorPartida getInstance() {
        if (instance == null) {
            throw new RuntimeException("Debe iniciarse la primera vez con un scanner válido \"getInstance(Scanner scaner)\"");
        }
        return instance;
    }

    /**
     * Carrier action: the player on turn is the owner of the hit carrier and may take one extra
     * shot, and the ship at that shot's cell gets no action of its own.
     */
    public void realizaContrataque(Partida partidaActual) {

        gui.printMessage("///////////////////////////////");
        gui.printMessage("///////////////////////////////");
        if (partidaActual.getTurno().getPertenece().aceptarAccionComplementaria(TBarcoAccionComplementaria.Portaviones, -1)) {
            gui.printMessage("///////////////////////////////");
            gui.pintapartida(partidaActual);

            HashMap<String, Object> salidaHash = partidaActual.aplicaTurno();
            gui.printMessage((String) salidaHash.get("String"));
        }
    }


    public void crearPartida(IJugador usuariologued, IJugador maquina, IPuntuacion puntuacion, IMovimiento movimiento) {
        ProcesoInternoPartida(usuariologued, maquina, puntuacion, movimiento, true);
    }

    public void crearPartida(IJugador usuariologued, IJugador maquina, IPuntuacion puntuacion, IMovimiento movimiento, boolean espera) {
        ProcesoInternoPartida(usuariologued, maquina, puntuacion, movimiento, espera);
    }

    /**
     * Keeps asking for a level until FactoriaMaquina returns a machine; input is upper-cased
     * first, so "facil" is accepted as FACIL.
     */
    public void crearPartida(IJugador usuariologued, IPuntuacion puntuacion, IMovimiento movimiento) {
        boolean correcto = false;
        Maquina maquina = null;
        while (!correcto) {
            gui.printMessage("Selecciona el nivel de máquina (FACIL, NORMAL, DIFICIL)");
            String nivelSeleccionado = gui.seleccionaNivelMaquina();
            maquina = FactoriaMaquina.creaMaquina(nivelSeleccionado.toUpperCase());
            if (maquina == null) {
                gui.printError("Selección incorrecta de nivel");
                continue;
            }
            gui.printMessage("Nivel Seleccionado");
            correcto = true;
        }

        ProcesoInternoPartida(usuariologued, maquina, puntuacion, movimiento, true);
    }

    private void ProcesoInternoPartida(IJugador usuariologued, IJugador maquina, IPuntuacion puntuacion, IMovimiento movimiento, boolean espera) {
        Partida p = new Partida(usuariologued, maquina, movimiento);
        gui.printMessage("Partida creada");
        gui.printMessage("///////////////////////////////");
        gui.printMessage("");

        gui.pintaInstrucciones();

        // fin() checks the ships of the player on turn, which after the swap below is the
        // defender, so the loop ends with the turn on the player left without ships.
        while (!p.fin()) {
            gui.printMessage("///////////////////////////////");
            gui.printMessage("///////////////////////////////");
            if (espera) {
                gui.espera();
            }
            gui.pintapartida(p);
            HashMap<String, Object> salidaHash = p.aplicaTurno();
            gui.printMessage((String) salidaHash.get("String"));
            Nave ultimaTocada = (Nave) salidaHash.get("Nave");
            // The turn passes before the extra action runs, so the action works for the owner of
            // the attacked board; for example, a hit carrier lets its owner shoot back at once.
            p.swapTurn();
            // The "Nave" entry is null when Tablero.getNave finds no ship at the attacked cell, so
            // such a shot triggers no action.
            if (ultimaTocada != null) {
                ultimaTocada.accionComplementaria(p);
            }
        }

        // Records the game's length, then swaps so that the message and the scoring below see the
        // winner on turn.
        p.setfin();
        p.swapTurn();

        gui.printMessage("Victoria -> " + p.getTurnoName());
        gui.pintapartida(p);

        //calculo de las puntuaciones
        long puntuacionGanador = CalculaPuntuacion(p.getTableros()) + VICTORIA;
        // Each score counts that player's hits on the other's board, so the turn is passed to the
        // loser for its score and given back to the winner.
        p.swapTurn();
        long puntuacionPerdedor = CalculaPuntuacion(p.getTableros());
        p.swapTurn();

        long puntuacionUsuario;
        long puntuacionIA;

        // A reference comparison: the winner's board owner is the same object as usuariologued
        // only when the user won.
        if (p.getTurno().getPertenece() == usuariologued) {
            puntuacionUsuario = puntuacionGanador;
            puntuacionIA = puntuacionPerdedor;
        } else {
            puntuacionUsuario = puntuacionPerdedor;
            puntuacionIA = puntuacionGanador;
        }

        // Each player gets its own copy of the template, filled with its score and this game's id.
        IPuntuacion crear = puntuacion.clonePuntuacion();
        crear.setPuntuacion(puntuacionUsuario);
        crear.setPartidaId(p.getId());
        usuariologued.addPuntuacion(crear);

        crear = puntuacion.clonePuntuacion();
        crear.setPuntuacion(puntuacionIA);
        crear.setPartidaId(p.getId());
        maquina.addPuntuacion(crear);
    }

    /**
     * Scores the second board of the list, which getTableros gives as the opponent of the player
     * on turn. Each 'A' costs 1, each 'H' adds 5 and each 'I' adds 2. For example, 3 'A', 2 'H'
     * and 1 'I' give -3 + 10 + 2 = 9, or 29 for a winner; a result can be negative.
     */
    private long CalculaPuntuacion(List<char[][]> tableros) {
        long resultado = 0;

        for (int i = 0; i < tableros.get(1).length; i++) {
            for (int j = 0; j < tableros.get(1)[i].length; j++) {
                switch (tableros.get(1)[i][j]) {
                    case 'A':
                        resultado -= 1;
                        break;
                    case 'H':
                        resultado += 5;
                        break;
                    case 'I':
                        resultado += 2;
                        break;
                    default:
                        //DO nothing
                }
            }
        }
        return resultado;
    }

    /**
     * Battleship action: quits when no volleys remain. The player is shown the remaining count,
     * and one volley is used up before it is fired.
     */
    public void lanzaArtilleria(Partida partidaActual, IAcorazado acorazado) {
        if (acorazado.getDisponibles() <= 0) {
            return;
        }

        gui.printMessage("///////////////////////////////");
        gui.printMessage("///////////////////////////////");
        if (partidaActual.getTurno().getPertenece().aceptarAccionComplementaria(TBarcoAccionComplementaria.Acorazado, acorazado.getDisponibles())) {
            acorazado.reduceDisponibles();
            gui.printMessage("///////////////////////////////");
            gui.pintapartida(partidaActual);

            String resultado = partidaActual.ataqueartilleria();

            gui.printMessage(resultado);
        }
    }

    /**
     * Submarine action: on acceptance the board on turn repairs the submarine, and setReparado
     * stops the offer from coming back.
     */
    public void repararse(Partida partidaActual, ISubmarino submarino) {
        if (submarino.isReparado()) {
            return;
        }

        gui.printMessage("///////////////////////////////");
        gui.printMessage("///////////////////////////////");
        if (partidaActual.getTurno().getPertenece().aceptarAccionComplementaria(TBarcoAccionComplementaria.Submarino, 1)) {
            partidaActual.getTurno().reparaNave(submarino);
            submarino.setReparado();
        }
    }

    /**
     * Patrol-boat action: on acceptance prints one random row of the opponent's board and marks
     * the boat as used.
     */
    public void mostrar(Partida partidaActual, IPatrullero patrullero) {
        if (patrullero.isPatrullado()) {
            return;
        }

        gui.printMessage("///////////////////////////////");
        gui.printMessage("///////////////////////////////");
        if (partidaActual.getTurno().getPertenece().aceptarAccionComplementaria(TBarcoAccionComplementaria.Patrullero, 1)) {
            gui.printMessage(partidaActual.get_fila());
            patrullero.setPatrullado();
        }
    }

    /**
     * Replaces the view built by the constructor, so output and input can be redirected after the
     * instance exists.
     */
    public void setGui(VistaControladoraPartida gui) {
        this.gui = gui;
    }
}
