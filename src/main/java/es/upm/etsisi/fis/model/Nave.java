/*
 * Base ship type: a living flag plus an extra action run when the ship's cell is attacked.
 */
package es.upm.etsisi.fis.model;

public abstract class Nave {

    private boolean viva=true;

    public boolean estaViva(){
        return viva;
    }

    public abstract void accionComplementaria(Partida partidaActual);

    public void hundir(){viva=false;}

    public abstract String getName();

    /**
     * Only subclasses can bring a ship back, as Submarino does on repair.
     */
    protected void resucitar(){viva=true;}

}
