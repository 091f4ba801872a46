/*
 * A patrol boat whose extra action, offered until it is accepted, reveals a random row of the
 * opponent's board.
 */
package es.upm.etsisi.fis.model;

import es.upm.etsisi.fis.controller.ControladorPartida;

public class Patrullero extends Nave implements IPatrullero{

    /**
     * Only the controller sets this, and only after the player accepts; a declined offer comes
     * back on a later hit.
     */
    private boolean patrullado=false;

    @Override
    public void accionComplementaria(Partida partidaActual) {

        mostrar(partidaActual);

    }

    private void mostrar(Partida partidaActual){
        if(!patrullado)ControladorPartida.getInstance().mostrar(partidaActual,this);
    }

    @Override
    public String getName() {
        return "Patrullero";
    }

    @Override
    public void setPatrullado() {
        patrullado=true;
    }

    @Override
    public boolean isPatrullado() {
        return patrullado;
    }
}
