/*
 * A battleship whose extra action offers an artillery volley, at most twice per ship.
 */
package es.upm.etsisi.fis.model;

import es.upm.etsisi.fis.controller.ControladorPartida;

public class Acorazado extends Nave implements IAcorazado {

    /**
     * Volleys left; the controller lowers this by one for each accepted volley.
     */
    private int artilleria = 2;

    @Override
    public void accionComplementaria(Partida partidaActual) {
        artilleria(partidaActual);
    }

    private void artilleria(Partida partidaActual) {
        if (artilleria > 0) {
            ControladorPartida.getInstance().lanzaArtilleria(partidaActual, this);

        }
    }

    @Override
    public String getName() {
        return "Acorazado";
    }

    @Override
    public int getDisponibles() {
        return artilleria;
    }

    @Override
    public void reduceDisponibles() {
        artilleria--;
    }
}
