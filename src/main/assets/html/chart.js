// Draws the day's 13 hourly UV index values as a curve over the hours from FIRST_HOUR, one an
// hour. Each page sets FIRST_HOUR (6, or 7 in daylight saving) and FONT before loading this file.
var canvas, context;

function startup() {
	canvas = document.getElementById("chart");
	canvas.width = window.innerWidth;
	canvas.height = window.innerHeight;
	context = canvas.getContext("2d");
	context.clearRect(0, 0, canvas.width, canvas.height);
}

function hourLabel(hour) {
	var h = hour % 12 === 0 ? 12 : hour % 12;
	return h + (hour < 12 ? "AM" : "PM");
}

function PerformSimpleCalculation(values) {
	if (!context) {
		startup();
	}
	var left = FONT * 3, right = FONT * 2, top = FONT * 2, bottom = FONT * 4;
	var width = canvas.width - left - right, height = canvas.height - top - bottom;
	var peak = Math.max(1, Math.ceil(Math.max.apply(null, values)));
	var x = function (i) { return left + width * i / (values.length - 1); };
	var y = function (v) { return top + height * (1 - v / peak); };

	context.clearRect(0, 0, canvas.width, canvas.height);
	context.font = FONT + "px sans-serif";
	context.fillStyle = "#000000";
	context.strokeStyle = "#000000";
	context.lineWidth = 1;
	context.beginPath();
	context.moveTo(left, top);
	context.lineTo(left, top + height);
	context.lineTo(left + width, top + height);
	context.stroke();
	context.textAlign = "right";
	context.fillText("0", left - 4, top + height);
	context.fillText(String(peak), left - 4, top + FONT / 2);

	context.strokeStyle = "#F85900";
	context.lineWidth = 3;
	context.beginPath();
	for (var i = 0; i < values.length; i++) {
		if (i === 0) {
			context.moveTo(x(i), y(values[i]));
		} else {
			context.lineTo(x(i), y(values[i]));
		}
	}
	context.stroke();

	context.fillStyle = "#000000";
	context.textAlign = "center";
	for (var j = 0; j < values.length; j++) {
		context.fillText(values[j].toFixed(1), x(j), y(values[j]) - FONT / 2);
		context.save();
		context.translate(x(j), top + height + FONT);
		context.rotate(-Math.PI / 4);
		context.textAlign = "right";
		context.fillText(hourLabel(FIRST_HOUR + j), 0, FONT / 2);
		context.restore();
	}
}
