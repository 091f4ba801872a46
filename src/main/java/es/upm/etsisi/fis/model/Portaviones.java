/*
 * An aircraft carrier whose extra action, offered on every hit with no limit, lets its owner take
 * one more shot.
 */
package es.upm.etsisi.fis.model;

import es.upm.etsisi.fis.controller.ControladorPartida;

public class Portaviones extends Nave{

    @Override
    public void accionComplementaria(Partida partidaActual) {
            contrataque(partidaActual);
    }

    private void contrataque(Partida partidaActual){
        ControladorPartida.getInstance().realizaContrataque(partidaActual);
    }

    @Override
    public String getName() {
        return "Portaaviones";
    }


}
