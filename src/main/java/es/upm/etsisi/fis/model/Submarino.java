/*
 * A submarine whose extra action offers a single repair; accepting it brings the ship back to
 * life.
 */
package es.upm.etsisi.fis.model;

import es.upm.etsisi.fis.controller.ControladorPartida;

public class Submarino extends Nave implements ISubmarino{

    private boolean reparado=false;

    @Override
    public void accionComplementaria(Partida partidaActual) {
        repararse(partidaActual);
    }

    private void repararse(Partida partidaActual){
        // Offered only while the submarine is still afloat after the hit and not yet repaired.
        if(this.estaViva() && !reparado)ControladorPartida.getInstance().repararse(partidaActual,this);
    }

    @Override
    public String getName() {
        return "Submarino";
    }

    @Override
    public void setReparado() {
        // resucitar runs before the flag is set, so the ship counts as alive again.
        this.resucitar();
        reparado=true;
    }

    @Override
    public boolean isReparado() {
        return reparado;
    }

}
