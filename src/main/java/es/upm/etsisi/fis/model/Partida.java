/*
 * Holds one game between two players: their boards, whose turn it is, and timing. Each aplicaTurno
 * has the player on turn pick a cell on the other board, records it as a move and reports the ship
 * there. ataqueartilleria fires a cross-shaped volley the same way but records no move. The caller
 * drives the game with aplicaTurno, swapTurn and fin, and every method here treats the board not
 * on turn as the one under attack.
 */
package es.upm.etsisi.fis.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import lombok.Getter;

public class Partida implements IPartida{

    /**
     * Taken from System.nanoTime() at creation, then stamped on each recorded move and used by the
     * controller as the game id on scores.
     */
    @Getter private Long id;

    /**
     * Index 0 is the user's board and index 1 the machine's; swapTurn and the opponent lookups
     * rely on exactly two entries.
     */
    private ArrayList<Tablero> tablero;
    /**
     * The board of the player to move; the opponent is whichever list entry this is not, compared
     * by reference.
     */
    @Getter private Tablero turno;
    @Getter private Long inicio;
    private Long duracion;
    /**
     * Template move, cloned for each recorded shot.
     */
    private IMovimiento movimiento;


    public Partida (IJugador usuariologued, IJugador maquina, IMovimiento movimientoIn){
        id = System.nanoTime();
        tablero= new ArrayList<>();
        this.movimiento = movimientoIn;

        Tablero TableroJ1= new Tablero(usuariologued);
        Tablero TableroJ2= new Tablero(maquina);

        tablero.add(TableroJ1);
        tablero.add(TableroJ2);

        // A coin flip decides who starts.
        if(new Random(System.nanoTime()).nextBoolean()){
            turno=TableroJ1;
        }else {
            turno=TableroJ2;
        }

        inicio=System.currentTimeMillis();
    }

    public void swapTurn(){

        if(turno==tablero.get(0)){
            turno=tablero.get(1);
        } else{
            turno=tablero.get(0);
        }

    }

    /**
     * True when the player on turn has no living ship.
     */
    public boolean fin(){
        return(!turno.tieneNaveViva());
    }

    @Override
    public String getTurnoName() {
        return turno.getPertenece().getNombre();
    }

    /**
     * The board on turn comes first and the opponent's second; the controller's scoring reads the
     * second.
     */
    @Override
    public List<char[][]> getTableros() {
        List<char[][]> tableros = new LinkedList<>();
        tableros.add(turno.getTablero());
        if (turno == tablero.get(0)) {
            tableros.add(tablero.get(1).getTablero());
        } else {
            tableros.add(tablero.get(0).getTablero());
        }
        return tableros;
    }

    @Override
    public String getTurnoOpuestoName() {
        if (turno == tablero.get(0)) {
            return tablero.get(1).getPertenece().getNombre();
        } else {
            return tablero.get(0).getPertenece().getNombre();
        }
    }

    public HashMap<String, Object> aplicaTurno(){
        HashMap<String, Object> salidaHash = new HashMap<>();

        Tablero tableroOpuesto  = null;

        if(turno==tablero.get(0)){
            tableroOpuesto = tablero.get(1);
        } else{
            tableroOpuesto = tablero.get(0);
        }

        int[] ataqueNuevo = turno.getPertenece().realizaTurno(tableroOpuesto.getTablero());

        // A fresh clone for each shot, so each stored move keeps its own row, column, time and
        // game id.
        IMovimiento move = movimiento.cloneMovimiento();
        move.setFila(ataqueNuevo[0]);
        move.setColumna(ataqueNuevo[1]);
        move.setTime(System.currentTimeMillis());
        move.setPartidaId(this.id);

        turno.getPertenece().addMovimiento(move);
        String salida = tableroOpuesto.impacta(ataqueNuevo);
        // Read after impacta: the ship at the target cell, or null, which the controller uses to
        // run that ship's extra action.
        Nave naveatacada=tableroOpuesto.getNave(ataqueNuevo[0], ataqueNuevo[1]);

        StringBuffer sb = new StringBuffer();
        sb.append("Jugada-> fila:").append(ataqueNuevo[0])
                .append(" columna:").append( ataqueNuevo[1])
                .append("  ").append(salida);

        salidaHash.put("String", sb.toString());
        salidaHash.put("Nave", naveatacada);

        return salidaHash;
    }

    public void setfin(){
        // Milliseconds from construction to this call.
        this.duracion= System.currentTimeMillis()-this.inicio;
    }

    /**
     * Fires at a cell the player on turn picks, then at each of its north, south, west and east
     * neighbours that lie inside the board, with one line of text per shot. For example, a pick of
     * (0, 0) also hits only (1, 0) and (0, 1). The picked array is overwritten for each neighbour,
     * so the pick is saved in fila and columna first.
     */
    public String ataqueartilleria(){
        Tablero tableroOpuesto  = null;

        if(turno==tablero.get(0)){
            tableroOpuesto = tablero.get(1);
        } else{
            tableroOpuesto = tablero.get(0);
        }

        // Unlike aplicaTurno, this records no move and returns no ship, so hits here trigger no
        // extra actions.
        int[] ataqueNuevo = turno.getPertenece().realizaTurno(tableroOpuesto.getTablero());
        String salida = tableroOpuesto.impacta(ataqueNuevo);
        StringBuffer sb = new StringBuffer();
        sb.append("Jugada-> fila:").append(ataqueNuevo[0])
                .append(" columna:").append( ataqueNuevo[1])
                .append("  ").append(salida).append("\n");

        int fila=ataqueNuevo[0];
        int columna=ataqueNuevo[1];
        int boardSize =Tablero.getBOARD_SIZE();

        if(fila-1>=0){//N
            int fila2=fila-1;
            int columna2=columna;
            ataqueNuevo[0]=fila2;
            ataqueNuevo[1]=columna2;
            String salida2 = tableroOpuesto.impacta(ataqueNuevo);

            sb.append("Jugada-> fila:").append(fila2)
                    .append(" columna:").append( columna2)
                    .append("  ").append(salida2).append("\n");
        }

        if(fila+1<boardSize){//S
            int fila2=fila+1;
            int columna2=columna;
            ataqueNuevo[0]=fila2;
            ataqueNuevo[1]=columna2;
            String salida2 = tableroOpuesto.impacta(ataqueNuevo);

            sb.append("Jugada-> fila:").append(fila2)
                    .append(" columna:").append( columna2)
                    .append("  ").append(salida2).append("\n");
        }

        if(columna-1>=0){//W
            int fila2=fila;
            int columna2=columna-1;
            ataqueNuevo[0]=fila2;
            ataqueNuevo[1]=columna2;
            String salida2 = tableroOpuesto.impacta(ataqueNuevo);

            sb.append("Jugada-> fila:").append(fila2)
                    .append(" columna:").append( columna2)
                    .append("  ").append(salida2).append("\n");
        }

        if(columna+1<boardSize){//E
            int fila2=fila;
            int columna2=columna+1;
            ataqueNuevo[0]=fila2;
            ataqueNuevo[1]=columna2;
            String salida2 = tableroOpuesto.impacta(ataqueNuevo);

            sb.append("Jugada-> fila:").append(fila2)
                    .append(" columna:").append( columna2)
                    .append("  ").append(salida2).append("\n");
        }
        return sb.toString();
    }

    /**
     * Shows a random row of the opponent's board, the current turn being the patrol boat's owner.
     * 'N' marks a ship and 'A' marks everything else, whether or not the cell was hit.
     */
    public String get_fila(){
        int fila=new Random(System.nanoTime()).nextInt(Tablero.getBOARD_SIZE());

        // Reads the opponent's cells, not those of the player on turn.
        Casilla[] filacom=(turno==tablero.get(0) ? tablero.get(1) : tablero.get(0)).getCasillas()[fila];

        StringBuffer sb= new StringBuffer();
        sb.append("  ");
        // A header of column numbers; the row itself is prefixed with its index.
        for(int i=0;i<Tablero.getBOARD_SIZE();i++){
            sb.append(i).append(" ");
        }
        sb.append("\n");
        sb.append(fila).append(" ");

        for(int i=0;i< filacom.length;i++){
            char sal='A';
            if(filacom[i].getContenida()!=null){
                sal='N';
            }

            sb.append(sal).append(" ");

        }
        return (sb.toString());
    }

}
