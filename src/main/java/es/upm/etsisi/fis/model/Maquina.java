/*
 * A computer player that takes every shot from its Algoritmo and accepts every extra ship action.
 * It keeps its own lists of moves and scores.
 */
package es.upm.etsisi.fis.model;

import es.upm.etsisi.fis.model.algoritmo.Algoritmo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class Maquina implements IJugador{

    @Getter @Setter private String nombre;
    @Getter private List<IMovimiento> movimientos;
    @Getter private List<IPuntuacion> puntuaciones;
    private final TDificultad tdificultad;
    private final Algoritmo algoritmo;


    /**
     * Moves go in a LinkedList and scores in an ArrayList, and both start empty.
     */
    public Maquina(String Nombre, TDificultad tdificultad, Algoritmo algoritmo){
        this.nombre=Nombre;
        this.tdificultad=tdificultad;
        this.algoritmo=algoritmo;
        this.movimientos = new LinkedList<>();
        this.puntuaciones = new ArrayList<>();
    }

    /**
     * Always accepts, so a machine uses every action the controller offers, whatever the amount.
     */
    @Override
    public boolean aceptarAccionComplementaria(TBarcoAccionComplementaria tipoBarcoAccionComplementaria,int cantidadDisponible){
        return true;
    }

    @Override
    public int[] realizaTurno(char[][] tableroOpuesto) {
        // The target cell comes entirely from the algorithm given at construction.
        return algoritmo.getNextAttack(tableroOpuesto);
    }

    @Override
    public void addMovimiento(IMovimiento movIn) {
        movimientos.add(movIn);
    }

    @Override
    public void addPuntuacion(IPuntuacion punIn) {
        puntuaciones.add(punIn);
    }

    @Override
    public String toString() {
        // Lists the name, level and algorithm; moves and scores are left out.
        final StringBuffer sb = new StringBuffer("Maquina{");
        sb.append("nombre='").append(nombre).append('\'');
        sb.append(", tdificultad=").append(tdificultad);
        sb.append(", algoritmo=").append(algoritmo);
        sb.append('}');
        return sb.toString();
    }
}
